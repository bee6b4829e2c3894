// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the wrapper handing a camera animation callback to the map.
package d5;

public final class e_2 {
    public final a_2.a_3 a;

    public e_2(a_2.a_3 a) {
        this.a = a;
    }
}
