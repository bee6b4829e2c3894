/*
 * Declares click handling for an ad from a URL, string parameters and an int source, plus settings
 * fixed at construction.
 */
package app.ads.core;

import java.util.Map;

/**
 * An ad that handles the clicks on it.
 */
public interface AdClickHandler {
    void handleClick(String url, Map<String, String> params, int source);

    Settings getSettings();

    /**
     * The click-tracking flag is final, so a handler's settings cannot change after they are
     * built.
     */
    final class Settings {
        public final boolean clickTrackingEnabled;

        public Settings(boolean clickTrackingEnabled) {
            this.clickTrackingEnabled = clickTrackingEnabled;
        }
    }
}
