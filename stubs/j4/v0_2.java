// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: the runner of a listener registration and its task.
package j4;

public final class v0_2 {
    public final m0_2 a;
    public final j5.m_2<Boolean> b;

    @SuppressWarnings("unchecked")
    public v0_2(m0_2 a, j5.m_2<?> b) {
        this.a = a;
        this.b = (j5.m_2<Boolean>) b;
    }
}
