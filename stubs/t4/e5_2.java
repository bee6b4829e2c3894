// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: an Ogg seeker of the bundled media player.
package t4;

public interface e5_2 {
    g0_2 a();

    void b(long targetGranule);

    long d(p input);
}
