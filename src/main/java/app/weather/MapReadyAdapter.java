/*
 * Holds its LocationTracker. The tracker installs it on the map when the map is ready.
 */
package app.weather;

public final class MapReadyAdapter implements d5.a_2.d_2 {
    public final LocationTracker owner;

    public MapReadyAdapter(LocationTracker owner) {
        this.owner = owner;
    }
}
