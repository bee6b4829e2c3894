/*
 * Caches one collector per key in a static map and fills each collector's signals map
 * asynchronously. getInstance returns the cached collector or builds and stores a new one, and
 * start then posts a task to that collector's executor. The task writes the OS level, the package
 * name and, when extraSignals is set, the device model. Readers should lock the signals map, as
 * the writer does, to see a consistent set.
 */
package app.ads.core;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Collects the device signals sent with ad clicks, one collector per key.
 */
public final class SignalCollector {
    static final Map<String, SignalCollector> collectors = new HashMap<>();
    public final String key;
    public final Context context;
    public final ExecutorService executor;
    public final boolean extraSignals;
    public final Map<String, String> signals = new HashMap<>();

    SignalCollector(String key, Context context, ExecutorService executor, boolean extraSignals) {
        this.key = key;
        this.context = context;
        this.executor = executor;
        this.extraSignals = extraSignals;
    }

    /** The collector of the key; forceLoad makes a new one. Callers hold the class lock. */
    public static SignalCollector getInstance(String key, Context context, ExecutorService executor, boolean forceLoad, boolean extraSignals) {
        SignalCollector collector = collectors.get(key);
        // forceLoad replaces the cached entry even when one exists, so a new collector with empty
        // signals supersedes the old one, which keeps whatever it had gathered.
        if (collector == null || forceLoad) {
            collector = new SignalCollector(key, context, executor, extraSignals);
            collectors.put(key, collector);
        }
        return collector;
    }

    /** Gathers the signals on the executor. */
    public void start() {
        executor.execute(() -> {
            // Locking the map itself means a reader holding the same lock sees either none or all
            // of this task's entries.
            synchronized (signals) {
                signals.put("os", String.valueOf(Build.VERSION.SDK_INT));
                signals.put("package", context.getPackageName());
                if (extraSignals) signals.put("model", Build.MODEL);
            }
        });
    }
}
