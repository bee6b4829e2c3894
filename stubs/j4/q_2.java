// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: RemoteCall: a call run against the API client.
package j4;

public interface q_2 {
    void a(i4.d_2 api, j5.m_2<Boolean> task);
}
