// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the internal wrapper of a location request.
package y4;

import com.google.android.gms.location.LocationRequest;

public final class v_2 {
    public final LocationRequest request;

    v_2(LocationRequest request) {
        this.request = request;
    }

    public static v_2 n(LocationRequest request) {
        return new v_2(request);
    }
}
