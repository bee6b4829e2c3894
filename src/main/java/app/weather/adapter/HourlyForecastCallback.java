package app.weather.adapter;

import android.content.Context;

import androidx.fragment.app.q_2;

import common.ItemEventBus;
import app.weather.model.DailyForecast;
import app.weather.util.WeatherFormat;

public final class HourlyForecastCallback extends ItemEventBus.ForecastCallback {
    public final CityAdapter.ForecastItemBinding binding;
    public final Context context;

    public HourlyForecastCallback(Context context, CityAdapter.ForecastItemBinding forecastItemBinding) {
        this.context = context;
        this.binding = forecastItemBinding;
    }

    @Override // common.ItemEventBus.ForecastCallback
    public final void onDailyForecast(DailyForecast dailyForecast, boolean updated) {
        // The label puts "H:" before the maximum and "L:" before the minimum, each followed by a
        // degree sign. The updated flag is not read.
        this.binding.content.tvHighLow.setText(q_2.a("H:", WeatherFormat.formatTemperature(this.context, dailyForecast.temperature.max), "° L:", WeatherFormat.formatTemperature(this.context, dailyForecast.temperature.min), "°"));
    }
}
