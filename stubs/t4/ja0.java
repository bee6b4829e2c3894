// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the call that registers a location callback: it
// hands the last known fix to the callback on its looper and asks the platform for new ones.
package t4;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

public final class ja0 implements j4.q_2 {
    public final c5.b_2 client;
    public final c5.h_2 unregister;
    public final j4.i_2<c5.c_2> holder;
    public final y4.v_2 request;

    @SuppressWarnings("unchecked")
    public ja0(c5.b_2 client, c5.h_2 unregister, j4.i_2<?> holder, y4.v_2 request) {
        this.client = client;
        this.unregister = unregister;
        this.holder = (j4.i_2<c5.c_2>) holder;
        this.request = request;
    }

    @Override
    public void a(i4.d_2 api, j5.m_2<Boolean> task) {
        LocationListener listener = location -> holder.post(callback -> callback.b(new LocationResult(Collections.singletonList(location))));
        client.listeners.put(holder.c, listener);
        // Only GPS and the request's interval are used here, while Play services' fused provider
        // also uses network sources and the request's priority.
        if (client.locationManager().getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            client.locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.request.interval, 0f,
                    listener, holder.looper);
        }
        Location last = client.lastLocation();
        if (last != null) listener.onLocationChanged(last);
        task.b(true);
    }
}
