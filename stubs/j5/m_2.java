// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: TaskCompletionSource and its Task in one: b() completes it,
// g() runs a continuation once it is complete.
package j5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class m_2<T> {
    public boolean complete;
    public T result;
    final List<Runnable> continuations = new ArrayList<>();

    public synchronized void b(T value) {
        // Unlike the real task, completing twice does not throw.
        result = value;
        complete = true;
        for (Runnable continuation : continuations) continuation.run();
        continuations.clear();
    }

    public synchronized m_2<Object> g(Executor executor, a_2 continuation) {
        m_2<Object> next = new m_2<>();
        Runnable run = () -> executor.execute(() -> {
            try {
                next.b(continuation.a(this));
            } catch (Exception e) {
                // Failures complete it with null rather than failing it.
                next.b(null);
            }
        });
        if (complete) run.run();
        else continuations.add(run);
        return next;
    }
}
