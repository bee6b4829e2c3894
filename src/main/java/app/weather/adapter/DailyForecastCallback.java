/*
 * Fills a WeatherAdapter city row from an hourly forecast: the temperature, formatted for the
 * given context, goes into the degree_value string resource, and the condition's description is
 * copied to the description label.
 */
package app.weather.adapter;

import android.content.Context;

import com.dalsabex.weather.R;

import common.ItemEventBus;
import app.weather.model.HourlyForecast;
import app.weather.util.WeatherFormat;

public final class DailyForecastCallback extends ItemEventBus.ForecastCallback {
    public final WeatherAdapter.CityViewHolder holder;
    public final Context context;

    /**
     * The context is kept for the string lookup and for temperature formatting on each update.
     */
    public DailyForecastCallback(Context context, WeatherAdapter.CityViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onHourlyForecast(HourlyForecast hourlyForecast, boolean last) {
        // Only the temperature and condition of the given hourly forecast are shown. The last
        // flag is not read.
        this.holder.binding.tvTemperature.setText(this.context.getString(R.string.degree_value, WeatherFormat.formatTemperature(this.context, hourlyForecast.temperature)));
        this.holder.binding.tvDescription.setText(hourlyForecast.condition.description);
    }
}
