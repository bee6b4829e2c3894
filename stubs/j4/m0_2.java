// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: a registration's register and unregister methods.
package j4;

public final class m0_2 {
    public final o0_2 a;
    public final p0_2 b;

    public m0_2(o0_2 a, p0_2 b) {
        this.a = a;
        this.b = b;
    }
}
