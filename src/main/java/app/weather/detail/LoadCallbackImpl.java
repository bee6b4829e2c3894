package app.weather.detail;

import common.CityLoader;

/**
 * Receives the time zone name once loading completes
 */
public final class LoadCallbackImpl implements CityLoader.LoadCallback {

    public final WeatherFragment owner;

    public LoadCallbackImpl(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(String value) {
        // Posted to the UI thread because the runnable changes fragment state and can trigger a
        // reload.
        owner.activity.runOnUiThread(new RecordUpdateRunnable(this, value));
    }

    @Override
    public final void onFailed() {
        // empty stub
    }
}
