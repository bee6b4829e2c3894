// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the unregister method of a registration.
package j4;

public final class p0_2 {
    public final n_2<?, ?> registration;
    public final i_2.a_2<?> key;

    public p0_2(n_2<?, ?> registration, i_2.a_2<?> key) {
        this.registration = registration;
        this.key = key;
    }
}
