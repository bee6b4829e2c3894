/*
 * Receives hourly forecasts from the event bus, stores each new non-rainy one in the fragment's
 * hourly list and notifies the hourly adapter of the insertion. Only the first stored forecast
 * fills the info panel temperature and condition and the details panel's UV, visibility, humidity,
 * dew point, pressure, wind and feels-like views. Visibility, wind speed and pressure are
 * converted to units read from the default shared preferences, with the unit text in small-tag
 * markup that Html.fromHtml renders. The forecast's temperature is also copied into the conditions
 * held by the daily adapter. Numeric fields arrive as strings and are parsed here, so a
 * non-numeric value makes parsing throw.
 */
package app.weather.detail;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;

import com.dalsabex.weather.R;

import common.ItemEventBus;
import app.weather.model.CurrentWeather;
import app.weather.model.HourlyForecast;
import app.weather.util.WeatherFormat;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Collects hourly forecasts; the first one fills the current conditions views
 */
public final class VisibilityItemListener extends ItemEventBus.ForecastCallback {

    public final WeatherFragment owner;

    public VisibilityItemListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onHourlyForecast(HourlyForecast model, boolean lastItem) {
        // Rainy forecasts are never stored or shown; when the last item is rainy, the hourly
        // loading state is switched on instead.
        if (model.isRainy) {
            if (lastItem) {
                owner.setHourlyLoading(true);
            }

            return;
        }

        // Duplicates are found through contains(), so the model's equals decides; a repeated
        // forecast is not added again but still reaches the size check below.
        if (! owner.hourlyItems.contains(model)) {
            owner.hourlyItems.add(model);

            // notify the existing adapter view of the changes
            if (null != owner.hourlyAdapter) {
                // The new item is last, so its position is size - 1; for example, the first stored
                // hour is inserted at 0.
                owner.hourlyAdapter.notifyItemInserted(owner.hourlyItems.size() - 1);
            }
        }

        // only the first forecast fills the detail views
        if (owner.hourlyItems.size() == 1) {
            String formattedTemp = WeatherFormat.formatTemperature(owner.activity, model.temperature);
            owner.binding.infoPanel.tvTemperature.setAlpha(1.0f);
            owner.binding.infoPanel.tvTemperature.setText(formattedTemp);
            owner.binding.infoPanel.tvWeatherInfo.setText(model.condition.description);
            owner.binding.infoPanel.tvDegreeSymbol.setVisibility(View.VISIBLE);
            String formattedUvLevel = WeatherFormat.formatUv(owner.activity, model.uvIndex, true);
            String formattedUvText = WeatherFormat.formatUv(owner.activity, model.uvIndex, false);
            String formattedVisibility;
            // Set visibility unit based on preference, also style the units
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(owner.activity);
            // A missing preference reads as 0, which selects kilometres.
            int visibilityUnit = pref.getInt("visibility_unit", 0);

            if (visibilityUnit == 1) {
                // Metres are divided by 1609 to give miles; for example, 10000 m gives about 6.215
                // before numberFormat formats it.
                float visibilityMiles = Float.parseFloat(model.visibility);
                visibilityMiles = visibilityMiles / 1609F;
                StringBuilder builder = new StringBuilder();
                builder.append(WeatherFormat.numberFormat().format(visibilityMiles));
                builder.append("<small>mile</small>");
                formattedVisibility = WeatherFormat.styleUnit(builder.toString());
            } else {
                // metres to kilometres
                float visibilityKm = Float.parseFloat(model.visibility);
                visibilityKm = visibilityKm / 1000F;
                StringBuilder builder = new StringBuilder();
                builder.append(WeatherFormat.numberFormat().format(visibilityKm));
                builder.append("<small>km</small>");
                formattedVisibility = WeatherFormat.styleUnit(builder.toString());
            }

            String visibilityText;
            // The bands are in metres: above 5000 up to 7000 picks entry 0, above 8000 up to 10000
            // picks entry 1, and anything else picks entry 2. For example, 6000 m gives 0, 9000 m
            // gives 1, and 7500 m or 12000 m gives 2.
            double visibilityValue = Double.parseDouble(model.visibility);
            if (visibilityValue > 5000 && visibilityValue <= 7000) {
                visibilityText = owner.activity.getResources().getStringArray(R.array.visibility_description)[0];
            } else if (visibilityValue > 8000 && visibilityValue <= 10000) {
                visibilityText = owner.activity.getResources().getStringArray(R.array.visibility_description)[1];
            } else {
                visibilityText = owner.activity.getResources().getStringArray(R.array.visibility_description)[2];
            }

            String formattedDewPoint = WeatherFormat.formatTemperature(owner.activity, model.dewPoint);
            String formattedTempCircle = WeatherFormat.formatTemperature(owner.activity, model.feelsLike);
            String formattedFeelsLike = WeatherFormat.formatFeelsLike(owner.activity, formattedTempCircle);
            String windSpeeed = model.windSpeed;
            // Set windSpeed unit based on preference, also style the units
            StringBuilder builder = new StringBuilder();
            // Wind speed arrives in m/s, and a missing preference reads as 0, which selects kph.
            int windSpeedUnit = pref.getInt("wind_speed", 0);

            if (windSpeedUnit == 0) {
                float windSpeedKph = Float.parseFloat(windSpeeed);
                // The factor 3.6 turns m/s into km/h; for example, 5 m/s becomes 18 kph.
                windSpeedKph = windSpeedKph * 3.6f;
                builder.append(WeatherFormat.numberFormat().format(windSpeedKph));
                builder.append("<br/><small>kph</small>");
                windSpeeed = WeatherFormat.styleUnit(builder.toString());
            } else if (windSpeedUnit == 1) {
                float windSpeedMph = Float.parseFloat(windSpeeed);
                // The factor 2.237 turns m/s into mph; for example, 5 m/s becomes 11.185 before
                // formatting.
                windSpeedMph = windSpeedMph * 2.237f;
                builder.append(WeatherFormat.numberFormat().format(windSpeedMph));
                builder.append("<br/><small>mph</small>");
                windSpeeed = WeatherFormat.styleUnit(builder.toString());
            } else {
                // Any other stored unit shows the raw m/s string as received, without parsing,
                // number formatting or styleUnit.
                String windSpeedMps = model.windSpeed;
                builder.append(windSpeedMps);
                builder.append("<br/><small>m/s</small>");
                windSpeeed = builder.toString();
            }

            // Set pressure unit based on preference
            SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(owner.activity);
            // The service's hPa value is converted to the chosen unit and shown to four
            // significant figures, e.g. 1006 hPa gives 100.6 kPa, 1.006 bar or 29.71 inHg. A
            // stored 0 or an unknown value shows hPa.
            int pressureUnit = pref1.getInt("pressure_unit", 0);
            String pressureUnitText;
            // The factor stays 1 for hPa and mBar because the two units are equal.
            double pressureFactor = 1;

            if (pressureUnit == 1) {
                pressureUnitText = "kPa";
                pressureFactor = 0.1;
            } else if (pressureUnit == 2) {
                pressureUnitText = "mBar";
            } else if (pressureUnit == 3) {
                pressureUnitText = "bar";
                pressureFactor = 0.001;
            } else if (pressureUnit == 4) {
                pressureUnitText = "mmHg";
                pressureFactor = 0.750062;
            } else if (pressureUnit == 5) {
                pressureUnitText = "inHg";
                pressureFactor = 0.02953;
            } else {
                pressureUnitText = "hPa";
            }
            // The product becomes a BigDecimal, is rounded to four significant digits and has its
            // trailing zeros stripped. For example, 1000 hPa in kPa shows "100" rather than
            // "100.0", and 1013 hPa in mmHg (759.81...) shows "759.8".
            String pressureText = new BigDecimal(Double.parseDouble(model.pressure) * pressureFactor)
                    .round(new MathContext(4)).stripTrailingZeros().toPlainString();

            // Humidity is shown as received, with only the percent sign in small markup.
            String formattedHumidity = model.humidity + "<small>%</small>";
            String displayTemperature = owner.getString(R.string.degree_value, formattedTempCircle);
            String displayDewPoint = owner.getString(R.string.dew_point_value, formattedDewPoint);
            // The cast truncates, so a UV index of 6.8 puts the seek bar at 6; the same int is
            // also stored as the bar's tag.
            int uvProgress = (int) Double.parseDouble(model.uvIndex);

            owner.binding.detailsPanel.tvUVIndex.setText(model.uvIndex);
            owner.binding.detailsPanel.tvUVIndexCategory.setText(formattedUvLevel);
            owner.binding.detailsPanel.tvUVIndexDescription.setText(formattedUvText);
            owner.binding.detailsPanel.sbUVIndex.setTag(uvProgress);
            owner.binding.detailsPanel.sbUVIndex.setProgress(uvProgress);
            owner.binding.detailsPanel.tvVisibility.setText(Html.fromHtml(formattedVisibility));
            owner.binding.detailsPanel.tvVisibilityDesc.setText(visibilityText);
            owner.binding.detailsPanel.tvHumidity.setText(Html.fromHtml(formattedHumidity));
            owner.binding.detailsPanel.tvDewPoint.setText(displayDewPoint);
            owner.binding.detailsPanel.tvPressure.setText(pressureText);
            owner.binding.detailsPanel.tvPressureUnit.setText(owner.getString(R.string.pressure_in_value, pressureUnitText));
            owner.binding.detailsPanel.windView.setDegree(model.windDegree);
            owner.binding.detailsPanel.tvWindSpeed.setText(Html.fromHtml(windSpeeed));
            owner.binding.detailsPanel.tvFeelsLike.setText(displayTemperature);
            owner.binding.detailsPanel.tvFeelsLikeDesc.setText(formattedFeelsLike);

            // This copy only happens if the daily adapter and its conditions already exist;
            // otherwise nothing is updated.
            if (null != owner.dailyAdapter) {
                CurrentWeather adapterConditions = owner.dailyAdapter.location;
                if (null != adapterConditions) {
                    // Only the temperature is copied, and only into conditions the daily adapter
                    // already holds.
                    adapterConditions.temperature = model.temperature;
                }
            }
        }
    }
}
