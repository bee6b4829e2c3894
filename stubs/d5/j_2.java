// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the wrapper handing the info window adapter to the map.
package d5;

public final class j_2 {
    public final a_2.b_2 a;

    public j_2(a_2.b_2 a) {
        this.a = a;
    }
}
