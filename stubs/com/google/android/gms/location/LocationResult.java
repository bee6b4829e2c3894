// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the fixes delivered at once.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** getLastLocation: the newest fix. */
    public Location n() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
