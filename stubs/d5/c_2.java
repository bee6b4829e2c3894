// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: OnMapReadyCallback.
package d5;

public interface c_2 {
    void a(a_2 map);
}
