// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: holds g, the continuation that ignores a task's result.
package androidx.lifecycle;

public final class i0_2 {
    public static final j5.a_2 g = task -> null;
}
