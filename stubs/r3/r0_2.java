// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: IAppEventListener.Stub; g is read to load the class.
package r3;

public final class r0_2 {
    public static int g;
}
