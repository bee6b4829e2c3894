// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the register method of a registration.
package j4;

public final class o0_2 {
    public final n_2<?, ?> registration;
    public final i_2<?> holder;
    public final int methodKey;

    public o0_2(n_2<?, ?> registration, i_2<?> holder, int methodKey) {
        this.registration = registration;
        this.holder = holder;
        this.methodKey = methodKey;
    }
}
