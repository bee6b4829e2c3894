// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the wrapper handing a map listener to the map.
package d5;

public final class k_2 {
    public final a_2.d_2 a;

    public k_2(a_2.d_2 a) {
        this.a = a;
    }
}
