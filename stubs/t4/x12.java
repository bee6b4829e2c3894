// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a consumer.
package t4;

public interface x12 {
    void zzb(Object value);
}
