/*
 * On a current-weather update, marks the city as selected when the present moment falls between
 * that weather's sunrise and sunset, and writes the location's local time into the row's time
 * label.
 */
package app.weather.adapter;

import android.text.Html;

import common.ItemEventBus;
import app.weather.model.City;
import app.weather.model.CurrentWeather;
import app.weather.util.WeatherFormat;

public final class CurrentForecastCallback extends ItemEventBus.ForecastCallback {
    public final WeatherAdapter.CityViewHolder holder;
    public final City city;

    public CurrentForecastCallback(City city, WeatherAdapter.CityViewHolder holder) {
        this.city = city;
        this.holder = holder;
    }

    @Override
    public final void onCurrentWeather(CurrentWeather currentWeather) {
        this.city.isSelected = WeatherFormat.isDaytimeNow(currentWeather.sunrise, currentWeather.sunset);
        // The current time is reduced to whole epoch seconds and passed as a string.
        this.holder.binding.tvTime.setText(Html.fromHtml(WeatherFormat.formatTime("" + System.currentTimeMillis() / 1000L, currentWeather.timezone, false)));
    }
}
