// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): the banner's listener.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists in this stub; the SDK's AdListener also has failure, opened, closed and
 * click callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
