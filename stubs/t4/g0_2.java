// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the media player's seek map.
package t4;

public interface g0_2 {
}
