// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: an unseekable seek map: its duration and start position.
package t4;

public final class f0_2 implements g0_2 {
    public final long durationUs, startPosition;

    public f0_2(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
