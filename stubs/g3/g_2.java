// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: holds the camera update factory's delegate, h.
package g3;

public final class g_2 {
    public static e5.a_2 h = r4.b_2::new;
}
