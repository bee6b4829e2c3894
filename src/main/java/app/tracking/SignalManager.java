/*
 * Bundles what a signal collection needs: a settings object with a key, a holder for the context,
 * the extra-signals flag and an error reporter. The reporter takes a code, a latency in
 * milliseconds and the throwable. unwrapContext turns the holder's context into the application
 * context.
 */
package app.tracking;

import android.content.Context;

/**
 * The click-signal settings of the ads: the key, the context and where errors go.
 */
public final class SignalManager {
    public final Settings settings;
    public final ContextHolder contextHolder;
    public final boolean extraSignals;
    public final ErrorReporter errorReporter;

    public SignalManager(Settings settings, ContextHolder contextHolder, boolean extraSignals, ErrorReporter errorReporter) {
        this.settings = settings;
        this.contextHolder = contextHolder;
        this.extraSignals = extraSignals;
        this.errorReporter = errorReporter;
    }

    /** The application context of the holder's context. */
    public static Context unwrapContext(ContextHolder holder) {
        // The application context lives as long as the process, so keeping it does not keep an
        // activity alive.
        return holder.context.getApplicationContext();
    }

    public static final class Settings {
        public final String key;

        public Settings(String key) {
            this.key = key;
        }
    }

    public static final class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

    public interface ErrorReporter {
        void report(int code, long latencyMillis, Throwable error);
    }
}
