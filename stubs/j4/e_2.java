// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: GoogleApiManager: it runs registrations on its
// handler (message 8) and keeps the registered listeners by key.
package j4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 implements Handler.Callback {
    static e_2 instance;
    public final Handler t = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger o = new AtomicInteger();
    public final Map<i_2.a_2<?>, m0_2> registered = new HashMap<>();

    public static synchronized e_2 instance() {
        if (instance == null) instance = new e_2();
        return instance;
    }

    /** Counts the call that will complete the task. */
    public void f(j5.m_2<?> task, int methodKey, i4.d_2 api) {
        o.incrementAndGet();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only registrations are handled, with no service connection first; other messages return
        // false.
        if (message.what != 8) return false;
        l0_2 payload = (l0_2) message.obj;
        registered.put(payload.a.a.b.key, payload.a.a);
        payload.a.a.a.registration.a.a(payload.c, payload.a.b);
        return true;
    }
}
