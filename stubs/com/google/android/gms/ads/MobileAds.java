// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): holds the global request configuration.
package com.google.android.gms.ads;

public final class MobileAds {
    public static RequestConfiguration configuration;

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}
