/*
 * The static current field holds one registry per process, which owns an AdUtil and an exception
 * reporter, both created together with it.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import app.ads.util.AdUtil;

/**
 * The ads services of the process.
 */
public final class ServiceRegistry {
    public static ServiceRegistry current = new ServiceRegistry();
    public final AdUtil adUtils = new AdUtil();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    /** Reports exceptions of the ads code; context is set once the ads start. */
    public static final class ExceptionReporter {
        public Context context;

        /**
         * Writes to logcat under the tag "Ads" with where as the message; the context field plays
         * no part in this method.
         */
        public void report(Throwable error, String where) {
            Log.e("Ads", where, error);
        }
    }
}
