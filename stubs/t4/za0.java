// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: UiSettings; g is its delegate (e5.d_2).
package t4;

public final class za0 {
    public final Object g;

    public za0(Object delegate) {
        this.g = delegate;
    }
}
