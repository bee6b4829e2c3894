// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: a location request.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public long interval = 3600000, fastestInterval = 600000;
    public int priority = 102;

    /** setInterval. */
    public LocationRequest p(long millis) {
        // Keeps even a negative interval, which the library rejects with an exception.
        interval = millis;
        return this;
    }

    /** setFastestInterval. */
    public LocationRequest o(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** setPriority. */
    public LocationRequest q(int value) {
        priority = value;
        return this;
    }
}
