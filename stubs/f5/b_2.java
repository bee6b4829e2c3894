// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: Marker; a is its delegate.
package f5;

public final class b_2 {
    public final z4.b_2 a;

    public b_2(z4.b_2 a) {
        this.a = a;
    }

    public String getTitle() {
        return a.options.h;
    }
}
