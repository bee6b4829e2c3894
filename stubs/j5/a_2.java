// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: Continuation.
package j5;

public interface a_2 {
    Object a(m_2<?> task) throws Exception;
}
