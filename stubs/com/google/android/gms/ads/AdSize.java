// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): a banner size in dp, 50 high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width, height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 here, while the SDK works it out from the device's screen.
        return new AdSize(width, 50);
    }
}
