package app.weather.adapter;

import android.content.Context;

import ui.textinput.StringConcatHelper;

import common.ItemEventBus;
import app.weather.model.DailyForecast;
import app.weather.util.WeatherFormat;

public final class HourlyForecastCallback extends ItemEventBus.ForecastCallback {
    public final WeatherAdapter.CityViewHolder holder;
    public final Context context;

    public HourlyForecastCallback(Context context, WeatherAdapter.CityViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onDailyForecast(DailyForecast dailyForecast, boolean last) {
        // The label puts "H:" before the maximum and "L:" before the minimum, each followed by a
        // degree sign. The last flag is not read.
        this.holder.binding.tvHighLow.setText(StringConcatHelper.concat("H:", WeatherFormat.formatTemperature(this.context, dailyForecast.temperature.max), "° L:", WeatherFormat.formatTemperature(this.context, dailyForecast.temperature.min), "°"));
    }
}
