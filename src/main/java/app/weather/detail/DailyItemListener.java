/*
 * Receives daily forecasts from the event bus and appends each new non-rainy one to the fragment's
 * daily list, notifying the daily adapter and the hourly adapter's own day list. The first stored
 * forecast writes the high/low text and, when current conditions already exist, the sun-time and
 * precipitation panels. Later forecasts are scanned for the first day with any rain or snow, and
 * its time fills the precipitation description. The description's selected flag records that such
 * a day was found, so the days after it leave the text alone. The sun and precipitation panels
 * need the fragment's conditions, so they stay unfilled if the first forecast arrives before them.
 */
package app.weather.detail;

import android.text.Html;
import android.text.Spanned;

import com.dalsabex.weather.R;

import common.ItemEventBus;
import app.weather.model.DailyForecast;
import app.weather.util.WeatherFormat;

import java.util.Locale;

/**
 * Collects daily forecasts; the first one fills the sun and precipitation views
 */
public final class DailyItemListener extends ItemEventBus.ForecastCallback {
    public final WeatherFragment owner;

    public DailyItemListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDailyForecast(DailyForecast model, boolean lastItem) {
        // Rainy days are dropped; a rainy last item switches the daily loading state on instead.
        if (model.isRainy) {
            if (lastItem) {
                owner.setDailyLoading(true);
            }

            return;
        }

        // Duplicates are found through contains(), so the model's equals decides; a repeated
        // forecast is not added again but still reaches the detail logic below.
        if (!owner.dailyItems.contains(model)) {
            owner.dailyItems.add(model);

            // notify the existing adapter view of the changes
            if (null != owner.dailyAdapter) {
                // The new day sits at the end of the list, so its position is size - 1; for
                // example, the third stored day is inserted at 2.
                owner.dailyAdapter.notifyItemInserted(owner.dailyItems.size() - 1);
            }

            if (null != owner.hourlyAdapter) {
                // The new day is also appended to the hourly adapter's day list, followed by a
                // full refresh.
                owner.hourlyAdapter.dailyList.add(model);
                owner.hourlyAdapter.notifyDataSetChanged();
            }
        }

        // only the first forecast fills the detail views
        if (owner.dailyItems.size() == 1) {
            final StringBuilder formatBuilder = new StringBuilder();
            // H:85° L:75°
            formatBuilder.append("H:");
            formatBuilder.append(WeatherFormat.formatTemperature(owner.activity, model.temperature.max));
            formatBuilder.append("°");
            formatBuilder.append(" L:");
            formatBuilder.append(WeatherFormat.formatTemperature(owner.activity, model.temperature.min));
            formatBuilder.append("°");
            String formattedMinMax = formatBuilder.toString();
            owner.binding.infoPanel.tvHighLow.setText(formattedMinMax);

            // The time zone and today's sunrise and sunset come from the conditions, so without
            // them none of these panels are written.
            if (null != owner.conditions) {
                // Day or night is judged from today's conditions, while the times shown come from
                // this forecast.
                boolean isDay = WeatherFormat.isDaytimeNow(owner.conditions.sunrise, owner.conditions.sunset);
                String textSunrise = WeatherFormat.formatTime(model.sunrise, owner.conditions.timezone, true);
                String textSunset = WeatherFormat.formatTime(model.sunset, owner.conditions.timezone, true);
                String textPrecipitation = WeatherFormat.formatPrecipitation(owner.activity, model.rain, model.snow);
                // Only the exact string "0" counts as no rain or no snow here.
                boolean hasRain = !model.rain.equals("0");
                boolean hasSnow = !model.snow.equals("0");
                String textPrecipitationCc;
                // Categories are chosen by index: 0 for rain and snow together, 1 for rain only, 2
                // for snow only and 3 for neither.
                if (hasRain && hasSnow) {
                    textPrecipitationCc = owner.activity.getResources().getStringArray(R.array.precipitation_categories)[0];
                } else {
                    String[] categories = owner.activity.getResources().getStringArray(R.array.precipitation_categories);
                    textPrecipitationCc = hasRain ? categories[1] : hasSnow ? categories[2] : categories[3];
                }
                String textNoPrecipitation = owner.getString(R.string.none_expected_precipitation);
                // By day the next event is sunset, so sunset fills the primary time and sunrise
                // goes to the secondary line; at night the two swap.
                String textSunTime = isDay ? "SUNSET" : "SUNRISE";
                Spanned mainSunTimeSpanned = isDay ? Html.fromHtml(textSunset) : Html.fromHtml(textSunrise);
                String mainSunTimeText = isDay ? String.format(Locale.ROOT, "Sunrise: %s", textSunrise) : String.format(Locale.ROOT, "Sunset: %s", textSunset);
                Spanned otherSunTimeSpanned = Html.fromHtml(mainSunTimeText);
                owner.binding.detailsPanel.tvSunTitle.setText(textSunTime);
                owner.binding.detailsPanel.tvPrimaryTime.setText(mainSunTimeSpanned);
                owner.binding.detailsPanel.tvSecondaryTime.setText(otherSunTimeSpanned);
                owner.binding.detailsPanel.tvPrecipitation.setText(Html.fromHtml(textPrecipitation));
                owner.binding.detailsPanel.tvPrecipitationTitle.setText(textPrecipitationCc);
                owner.binding.detailsPanel.tvPrecipitationDesc.setText(textNoPrecipitation);
                // Clears the marker below: updateUi's day look selects the whole container.
                owner.binding.detailsPanel.tvPrecipitationDesc.setSelected(false);
            }
        } else if (null != owner.conditions && !owner.binding.detailsPanel.tvPrecipitationDesc.isSelected()) {
            // This branch only runs while the description is unselected, so the first later day
            // with precipitation sets the message and keeps it.
            final String precipitation = WeatherFormat.formatPrecipitation(owner.activity, model.rain, model.snow);

            // this one will have precipitation: any rain or snow counts, however small its
            // formatted amount, e.g. 5 mm is "0.2in"
            if (Double.parseDouble(model.rain) + Double.parseDouble(model.snow) > 0) {
                String precipitationTime = WeatherFormat.formatTimestamp(model.timestamp, owner.conditions.timezone, false, true);
                String precipitationMessage = owner.getString(R.string.next_expected_precipitation, Html.fromHtml(precipitation), precipitationTime);
                owner.binding.detailsPanel.tvPrecipitationDesc.setText(precipitationMessage);
                // Selecting the view records that the next precipitation was found, which blocks
                // this branch for the days that follow.
                owner.binding.detailsPanel.tvPrecipitationDesc.setSelected(true);
            }
        }
    }

}
