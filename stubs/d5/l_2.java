// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the wrapper handing a camera listener to the map.
package d5;

public final class l_2 {
    public final a_2.c_2 a;

    public l_2(a_2.c_2 a) {
        this.a = a;
    }
}
