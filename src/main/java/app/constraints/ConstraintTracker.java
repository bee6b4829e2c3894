/*
 * Tracks a value of type T for a set of listeners, while subclasses supply the initial value and
 * start or stop the tracking. Every change to the listener set or the state happens under one
 * lock. When setState stores a value that differs from the current one, a snapshot of the
 * listeners is notified on the task executor. When removing a listener leaves the set empty,
 * tracking stops.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import q1.h_2;

public abstract class ConstraintTracker<T> {
    public static final String TAG = h_2.e("ConstraintTracker");
    public final Context appContext;
    public final c2.a_2 taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public T state;

    public ConstraintTracker(Context context, c2.a_2 taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getInitialState();

    public final void removeListener(v1.a_2<T> constraintListener) {
        synchronized (this.lock) {
            // stopTracking runs only when this call took a listener out and left none, so removing
            // a listener that was never added does not stop tracking.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(T newState) {
        synchronized (this.lock) {
            T currentState = this.state;
            // The same reference is skipped outright, and an equal but distinct value is skipped
            // too. A null current value counts as a change unless newState is also null.
            if (currentState != newState) {
                if (currentState != null && currentState.equals(newState)) {
                    return;
                }
                this.state = newState;
                List copyOf = new ArrayList(this.listeners);

                // Listeners are notified on the executor, with the state current at that time
                ((c2.b_2)this.taskExecutor).c.execute(new Runnable() {

                    @Override
                    public final void run() {
                        for (v1.a_2 constraintListener : (List<v1.a_2>) copyOf) {
                            constraintListener.a(state);
                        }
                    }
                });
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
