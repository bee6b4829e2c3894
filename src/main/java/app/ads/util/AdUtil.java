/*
 * A static helper starts an activity from any kind of context, and an instance method fires a
 * tracking request on a new thread and discards the answer.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts activities for ads and pings their tracking URLs.
 */
public final class AdUtil {

    public static void launchIntent(Context context, Intent intent) {
        // Outside an activity there is no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK
        // or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Requests the URL off the main thread, ignoring the answer. */
    public void sendPing(Context context, String userAgent, String url) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (!userAgent.isEmpty()) connection.setRequestProperty("User-Agent", userAgent);
                // Reading the status code is what actually sends the request; the body is never
                // read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // Any failure, a malformed URL included, is logged and swallowed, so the caller
                // never learns a ping failed.
                AdLog.logVerboseWithThrowable("Ping failed: " + url, e);
            }
        }).start();
    }
}
