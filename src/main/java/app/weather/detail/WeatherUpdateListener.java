package app.weather.detail;

import common.ItemEventBus;
import app.weather.model.CurrentWeather;

/**
 * Runs a callback when fetching current weather model completes
 */
public final class WeatherUpdateListener extends ItemEventBus.ForecastCallback {

    public final WeatherFragment owner;

    public WeatherUpdateListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCurrentWeather(CurrentWeather model) {
        // Stored before updateUi so the refresh reads the new model; below, only adapters that
        // already exist receive it.
        owner.conditions = model;
        owner.updateUi();

        // Share the conditions with existing adapters
        if (null != owner.hourlyAdapter) {
            owner.hourlyAdapter.location = model;
        }

        if (null != owner.dailyAdapter) {
            owner.dailyAdapter.location = model;
        }
    }

}
