// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: FusedLocationProviderClient. It serves the platform
// LocationManager's fixes: the last known one at once, then each new one, to every registered callback.
package c5;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public final class b_2 extends i4.d_2 {
    /** The platform listener of each registered callback, by its holder's key. */
    public final Map<j4.i_2.a_2<?>, LocationListener> listeners = new HashMap<>();

    public b_2(Context context) {
        super(context);
    }

    public LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest of the providers' last known fixes, or null. */
    public Location lastLocation() {
        Location last = null;
        for (String provider : locationManager().getProviders(true)) {
            Location location = locationManager().getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        return last;
    }
}
