// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a media track's format.
package t4;

public class u20 {
}
