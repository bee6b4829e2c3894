// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: holds b, the crash reporting flag (off).
package t4;

public final class lm {
    public static final fm b = new fm(Boolean.FALSE);
}
