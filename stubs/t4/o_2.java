// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the media player's extractor.
package t4;

public interface o_2 {
}
