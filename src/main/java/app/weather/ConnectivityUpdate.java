/*
 * Applies a connectivity result to the target's launcher activity. The target must be a
 * LauncherCallback, or the cast fails.
 */
package app.weather;

import app.weather.handlers.LauncherCallback;

import com.dalsabex.weather.activities.LauncherActivity;

public final class ConnectivityUpdate implements Runnable{
    public final InternetChecker.Callback target;
    public final boolean online;

    public ConnectivityUpdate(InternetChecker.Callback target, boolean online) {
        this.target = target;
        this.online = online;
    }

    @Override
    public void run() {
        LauncherActivity activity = ((LauncherCallback)target).activity;
        // State 2 means a check is awaited, and only then is onConnectionChecked called, after the
        // new state has been stored.
        boolean pending = activity.connectionState == 2;
        // 1 = online, -1 = offline
        activity.connectionState = online ? 1 : -1;
        if (pending) {
            activity.onConnectionChecked();
        }
    }
}
