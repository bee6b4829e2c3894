// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: RegistrationMethods.Builder: a registers, b unregisters, c
// is the holder and d the method key.
package j4;

public final class n_2<A, L> {
    public q_2 a;
    public q_2 b;
    public i_2<L> c;
    public int d;
}
