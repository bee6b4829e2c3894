package app.weather.adapter;

import android.content.Context;

import com.dalsabex.weather.R;

import common.ItemEventBus;
import app.weather.model.HourlyForecast;
import app.weather.util.WeatherFormat;

public final class DailyForecastCallback extends ItemEventBus.ForecastCallback {
    public final WeatherAdapter.CityViewHolder binding;
    public final Context context;

    public DailyForecastCallback(Context context, WeatherAdapter.CityViewHolder forecastItemBinding) {
        this.context = context;
        this.binding = forecastItemBinding;
    }

    @Override
    public final void onHourlyForecast(HourlyForecast hourlyForecast, boolean updated) {
        // Only the temperature and condition of the given hourly forecast are shown. The updated
        // flag is not read.
        this.binding.binding.tvTemperature.setText(this.context.getString(R.string.degree_value, WeatherFormat.formatTemperature(this.context, hourlyForecast.temperature)));
        this.binding.binding.tvDescription.setText(hourlyForecast.condition.description);
    }
}
