// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a failure callback.
package t4;

public interface cx1 {
    void e(Throwable error);
}
