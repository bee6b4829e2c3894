/*
 * Starts a SignalCollector for a SignalManager, using the manager's settings key, its unwrapped
 * context and its extra-signals flag together with the force-load flag given at construction.
 * getInstance is called while holding the SignalCollector class lock. A NullPointerException
 * during setup goes to the manager's error reporter with code 2027 and the milliseconds elapsed
 * since the run began.
 */
package app.tracking;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executors;

import app.ads.core.SignalCollector;

public final class InitRunnable implements Runnable {

    public final boolean forceLoad;
    public final SignalManager owner;

    public InitRunnable(SignalManager owner, boolean forceLoad) {
        this.owner = owner;
        this.forceLoad = forceLoad;
    }

    @Override
    public void run() {
        final SignalManager owner = this.owner;
        final boolean forceLoad = this.forceLoad;
        Objects.requireNonNull(owner);
        // The start time is taken before the try, so the reported duration covers the whole failed
        // setup.
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final String key = owner.settings.key;
            final Context context = SignalManager.unwrapContext(owner.contextHolder);
            final boolean extraSignals = owner.extraSignals;
            final SignalCollector collector;
            synchronized (SignalCollector.class) {
                collector = SignalCollector.getInstance(key, context, Executors.newCachedThreadPool(), forceLoad, extraSignals);
            }
            collector.start();
        }
        catch (NullPointerException ex) {
            owner.errorReporter.report(2027, System.currentTimeMillis() - currentTimeMillis, ex);
        }
    }
}
