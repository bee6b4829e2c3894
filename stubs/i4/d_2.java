// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: GoogleApi. c() unregisters the listener of a key.
package i4;

import android.content.Context;

public class d_2 {
    public final Context context;
    public final j4.e_2 h;

    public d_2(Context context) {
        this.context = context.getApplicationContext();
        this.h = j4.e_2.instance();
    }

    /** Runs the unregister call of the listener registered under key; the task completes with whether one was. */
    public j5.m_2<Boolean> c(j4.i_2.a_2<?> key, int methodKey) {
        j5.m_2<Boolean> task = new j5.m_2<>();
        // Runs at once on the caller's thread; the real API queues it on its manager.
        j4.m0_2 methods = h.registered.remove(key);
        if (methods == null) task.b(false);
        else methods.b.registration.b.a(this, task);
        return task;
    }
}
