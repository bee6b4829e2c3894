// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: holds a, the verbose logging and listener flag (off).
package t4;

public final class gm {
    public static final fm a = new fm(Boolean.FALSE);
}
