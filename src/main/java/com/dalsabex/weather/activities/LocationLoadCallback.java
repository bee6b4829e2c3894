/*
 * Hands the CityLoader result back to the first-run screen. Each outcome is wrapped in a runnable
 * from the handlers package and posted with runOnUiThread, so the work runs on the main thread
 * whichever thread reports it. The response text goes to the save step together with the city.
 */
package com.dalsabex.weather.activities;

import app.weather.handlers.LocationErrorRunnable;
import app.weather.handlers.SaveLocationRunnable;
import app.weather.model.City;
import common.CityLoader;

/**
 * Saves the fetched city of the first run, or shows the error and a retry.
 */
public final class LocationLoadCallback implements CityLoader.LoadCallback {
    public final LocationActivity activity;
    public final City city;

    public LocationLoadCallback(LocationActivity activity, City city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onLoaded(String response) {
        activity.runOnUiThread(new SaveLocationRunnable(this, city, response));
    }

    @Override
    public void onFailed() {
        activity.runOnUiThread(new LocationErrorRunnable(this));
    }
}
