// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the call that unregisters a callback.
package c5;

import android.location.LocationListener;

public final class h_2 implements j4.q_2 {
    public final b_2 client;
    public final j4.i_2<?> holder;

    public h_2(b_2 client, j4.i_2<?> holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void a(i4.d_2 api, j5.m_2<Boolean> task) {
        LocationListener listener = client.listeners.remove(holder.c);
        if (listener != null) client.locationManager().removeUpdates(listener);
        task.b(listener != null);
    }
}
