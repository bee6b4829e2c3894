// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: a point; g is the latitude, h the longitude.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double g;
    public final double h;

    public LatLng(double latitude, double longitude) {
        // Stored as given; the library clamps latitude to ±90 and wraps longitude into -180 to
        // 180.
        this.g = latitude;
        this.h = longitude;
    }
}
