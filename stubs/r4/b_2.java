// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the object wrapper that carries a camera update.
package r4;

public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
