// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: ListenerHolder: the listener, the looper it is called on and
// its key (c).
package j4;

import android.os.Handler;

import java.util.function.Consumer;

public final class i_2<L> {
    public final L listener;
    public final android.os.Looper looper;
    public final a_2<L> c;

    public i_2(L listener, android.os.Looper looper, String type) {
        this.listener = listener;
        this.looper = looper;
        this.c = new a_2<>(listener, type);
    }

    /** Calls the listener on its looper. */
    public void post(Consumer<L> call) {
        // Always calls the listener; the real holder has clear(), after which pending calls are
        // dropped.
        new Handler(looper).post(() -> call.accept(listener));
    }

    /** ListenerKey: equal for the same listener object and type. */
    public static final class a_2<L> {
        public final L listener;
        public final String type;

        public a_2(L listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2<?>) other).listener == listener && ((a_2<?>) other).type.equals(type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }
}
