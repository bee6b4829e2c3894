// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the message that asks the manager to run a registration.
package j4;

public final class l0_2 {
    public final v0_2 a;
    public final int generation;
    public final i4.d_2 c;

    public l0_2(v0_2 a, int generation, i4.d_2 c) {
        this.a = a;
        this.generation = generation;
        this.c = c;
    }
}
