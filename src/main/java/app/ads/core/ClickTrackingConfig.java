/*
 * Final fields pair a tracking flag with the ping URLs; the list reference is kept exactly as
 * passed, not copied.
 */
package app.ads.core;

import java.util.List;

/**
 * Whether clicks are tracked, and the URLs pinged for each.
 */
public final class ClickTrackingConfig {
    public final boolean enabled;
    public final List<String> trackingUrls;

    public ClickTrackingConfig(boolean enabled, List<String> trackingUrls) {
        this.enabled = enabled;
        this.trackingUrls = trackingUrls;
    }
}
