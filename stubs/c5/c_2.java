// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: LocationCallback.
package c5;

import com.google.android.gms.location.LocationResult;

public abstract class c_2 {
    public void b(LocationResult result) {
    }
}
