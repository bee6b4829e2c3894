/*
 * Forwards an ad click to click tracking. When an AdClickHandler was supplied, it receives the
 * clicked URL; otherwise each non-empty URL of the fallback ClickTrackingConfig is pinged with the
 * clicked URL, encoded, put in place of its placeholder. The fallback is built disabled with no
 * URLs, so without a handler nothing is sent.
 */
package app.tracking;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.core.AdClickHandler;
import app.ads.core.ClickTrackingConfig;

@ParametersAreNonnullByDefault
public final class NavigationTracker {
    public final Context context;
    public final ClickTrackingConfig fallbackAd;
    public final AdClickHandler primaryAd;
    public boolean navigated;

    public NavigationTracker(Context context, AdClickHandler ad) {
        this.context = context;
        this.primaryAd = ad;
        this.fallbackAd = new ClickTrackingConfig(false, Collections.emptyList());
    }

    public final void trackClick(String navigationUrl) {
        if (!this.isTrackingEnabled()) {
            return;
        }
        // A null URL is treated as empty, so both the handler and the placeholder substitution
        // always get a string.
        navigationUrl = (navigationUrl != null) ? navigationUrl : "";
        final AdClickHandler primaryAd = this.primaryAd;
        if (primaryAd != null) {
            // With a handler present, the fallback URLs are never pinged.
            primaryAd.handleClick(navigationUrl, null, 3);
        } else {
            final ClickTrackingConfig fallbackAd = this.fallbackAd;
            if (!fallbackAd.enabled || fallbackAd.trackingUrls == null) {
                return;
            }
            for (final String trackingUrl : fallbackAd.trackingUrls) {
                if (TextUtils.isEmpty(trackingUrl)) {
                    continue;
                }
                // Each tracking URL carries a placeholder for the clicked URL
                ServiceRegistry.current.adUtils.sendPing(this.context, "", trackingUrl.replace("{NAVIGATION_URL}", Uri.encode(navigationUrl)));
            }
        }
    }

    /**
     * Ready when tracking is off, or once navigated is set; navigated starts false, so with
     * tracking on this returns false until something sets it.
     */
    public final boolean isReady() {
        return !this.isTrackingEnabled() || this.navigated;
    }

    public final boolean isTrackingEnabled() {
        final AdClickHandler primaryAd = this.primaryAd;
        // Enabled when the handler's settings allow click tracking or the fallback config is
        // enabled; with no handler, only the fallback flag counts.
        return (primaryAd != null && primaryAd.getSettings().clickTrackingEnabled) || this.fallbackAd.enabled;
    }
}
