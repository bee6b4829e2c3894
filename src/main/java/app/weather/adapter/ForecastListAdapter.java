/*
 * Lists forecasts for one location in a RecyclerView, either hour by hour or day by day as the
 * daily flag says. Item count, view type, holder creation and binding all read that flag, so
 * hourlyList, dailyList and location should be set before the adapter is notified. Hourly rows
 * show a time label, a temperature and an icon whose day or night form is picked from the sunrise
 * and sunset of the matching day. Daily rows show a weekday, the high and low, an icon, and a
 * disabled seek bar marking a temperature between the day's minimum and maximum.
 */
package app.weather.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.weather.R;

import views.ViewBinder;
import app.weather.databinding.DailyItemBinding;
import app.weather.databinding.HourlyItemBinding;
import app.weather.model.CurrentWeather;
import app.weather.model.DailyForecast;
import app.weather.model.HourlyForecast;
import app.weather.util.WeatherFormat;

import java.util.ArrayList;
import java.util.Calendar;

public final class ForecastListAdapter extends RecyclerView.Adapter {
    /**
     * Read only while daily is false; position 0 is treated as the present hour.
     */
    public ArrayList<HourlyForecast> hourlyList = new ArrayList<>();
    /**
     * Read for daily rows and also, in hourly mode, for the sun times of today and the next two
     * days.
     */
    public ArrayList<DailyForecast> dailyList = new ArrayList<>();
    public boolean daily;
    /**
     * Gives the time zone for row dates and hours, fallback sun times for hourly icons, and the
     * temperature placed on the first daily bar.
     */
    public CurrentWeather location;
    /**
     * One listener serves every daily bar, since it keeps no state and reads each bar's own tag.
     */
    public final TemperatureSeekListener seekListener = new TemperatureSeekListener();

    /**
     * Built from either binding; the other binding field stays null, so a holder must only be
     * bound in its own mode.
     */
    public static final class ForecastViewHolder extends RecyclerView.ViewHolder {
        public DailyItemBinding dailyBinding;
        public final Context context;
        public HourlyItemBinding hourlyBinding;

        public ForecastViewHolder(DailyItemBinding dailyItemBinding) {
            super(dailyItemBinding.root);
            this.dailyBinding = dailyItemBinding;
            this.context = this.itemView.getContext();
            // Disabled at creation; the bar's value is set in onBindViewHolder.
            dailyItemBinding.sbTemperature.setEnabled(false);
        }

        public ForecastViewHolder(HourlyItemBinding hourlyItemBinding) {
            super(hourlyItemBinding.root);
            this.hourlyBinding = hourlyItemBinding;
            this.context = this.itemView.getContext();
        }
    }

    @Override
    public final int getItemCount() {
        return (this.daily ? this.dailyList : this.hourlyList).size();
    }

    /**
     * One view type per mode, so holders pooled in one mode are never bound in the other.
     */
    @Override
    public final int getItemViewType(int position) {
        return this.daily ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ForecastViewHolder holder = (ForecastViewHolder) viewHolder;
        boolean isDay = false;
        if (!this.daily) {
            HourlyForecast hourlyForecast = this.hourlyList.get(position);
            String timeText;
            // The first hourly row reads Now, whatever its timestamp.
            if (position == 0) {
                timeText = "Now";
            } else {
                CurrentWeather current = this.location;
                String zone = current != null ? current.timezone : "";
                // Timestamps are epoch seconds held as strings, so they are parsed and scaled to
                // milliseconds.
                long hourMillis = Long.parseLong(hourlyForecast.timestamp) * 1000L;
                Calendar hourCalendar = WeatherFormat.getCalendar(zone);
                hourCalendar.setTimeInMillis(hourMillis);
                // HOUR runs 0 to 11, so 0 is shown as 12. For 13:00 local time, hour is 1 and
                // AM_PM is 1, giving 1<small>PM</small>; midnight gives 12<small>AM</small>.
                int hour = hourCalendar.get(Calendar.HOUR);
                int amPm = hourCalendar.get(Calendar.AM_PM);
                timeText = new StringBuilder().append(hour == 0 ? 12 : hour).append(amPm == 0 ? "<small>AM</small>" : "<small>PM</small>").toString();
            }
            String temperatureText = WeatherFormat.formatTemperature(holder.context, hourlyForecast.temperature) + "°";
            String condition = hourlyForecast.condition.description;
            String timestamp = hourlyForecast.timestamp;
            String timezone = this.location.timezone;
            long millis = Long.parseLong(timestamp) * 1000L;
            Calendar calendar = WeatherFormat.getCalendar(timezone);
            // Today's date is read in the location's zone first. The same calendar is then reused
            // for the forecast time. Days are counted from the epoch in that zone's local time, so
            // they run on across months and years.
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Adding the zone and daylight offsets moves the UTC instant to local wall-clock time
            // before the integer division, so days turn over at local midnight: 23:30 UTC in a
            // zone two hours ahead is 01:30 local and falls on the next day.
            long today = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
            calendar.setTimeInMillis(millis);
            long day = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
            // 2 for two days ahead, otherwise the sign of the day difference
            int dayOffset;
            // Example with today the 31st: the 2nd gives 2, the 1st and the 3rd give 1, the
            // 31st gives 0, and the 30th gives -1.
            if (day - today == 2) {
                dayOffset = 2;
            } else {
                dayOffset = Long.compare(day, today);
            }
            // An earlier day (-1) keeps isDay false. Offsets 1 and 2 index dailyList, while 0
            // uses today's sun times.
            if (dayOffset != -1) {
                if (dayOffset != 1 && dayOffset != 2) {
                    // An hour of today at or after the first daily entry's sunrise is judged by
                    // that entry's sun times; an earlier hour uses the location's current sunrise
                    // and sunset.
                    if (this.dailyList.size() > 0) {
                        DailyForecast firstDay = this.dailyList.get(0);
                        String sunrise;
                        String sunset;
                        if (Long.parseLong(timestamp) >= Long.parseLong(firstDay.sunrise)) {
                            sunrise = firstDay.sunrise;
                            sunset = firstDay.sunset;
                        } else {
                            CurrentWeather currentWeather = this.location;
                            sunrise = currentWeather.sunrise;
                            sunset = currentWeather.sunset;
                        }
                        isDay = WeatherFormat.isDaytimeAt(sunrise, sunset, timestamp);
                    } else {
                        // Without daily data, the check uses the present moment, not the hour's
                        // timestamp.
                        CurrentWeather currentWeather = this.location;
                        isDay = currentWeather != null && WeatherFormat.isDaytimeNow(currentWeather.sunrise, currentWeather.sunset);
                    }
                } else if (dayOffset < this.dailyList.size()) {
                    DailyForecast dailyForecast = this.dailyList.get(dayOffset);
                    isDay = dailyForecast != null && WeatherFormat.isDaytimeAt(dailyForecast.sunrise, dailyForecast.sunset, timestamp);
                }
            }
            int icon = WeatherFormat.getConditionIcon(condition, isDay);
            // fromHtml renders the <small> tag on the AM or PM suffix.
            holder.hourlyBinding.tvTime.setText(Html.fromHtml(timeText));
            holder.hourlyBinding.tvTemperature.setText(temperatureText);
            holder.hourlyBinding.ivIcon.setImageResource(icon);
            return;
        }
        DailyForecast dailyForecast = this.dailyList.get(position);
        // Later days are labelled from their sunrise timestamp in the location's zone.
        String dayText = position == 0 ? "T<small>ODAY</small>" : WeatherFormat.formatTimestamp(dailyForecast.sunrise, this.location.timezone, true, false);
        String highText = WeatherFormat.formatTemperature(holder.context, dailyForecast.temperature.max) + "°";
        String lowText = WeatherFormat.formatTemperature(holder.context, dailyForecast.temperature.min) + "°";
        // Daily icons always use the daytime form.
        int icon = WeatherFormat.getConditionIcon(dailyForecast.condition.description, true);
        holder.dailyBinding.tvWeekDay.setText(Html.fromHtml(dayText));
        holder.dailyBinding.tvHigh.setText(highText);
        holder.dailyBinding.tvLow.setText(lowText);
        holder.dailyBinding.ivIcon.setImageResource(icon);
        // Casting truncates toward zero. With max 30.7, min 18.2 and a reading of 25, range is 12
        // and belowMax is 5, so progress is 7 of 12.
        int range = (int) (Double.parseDouble(dailyForecast.temperature.max) - Double.parseDouble(dailyForecast.temperature.min));
        // The first row measures from the location's current temperature, later rows from the
        // forecast's day temperature.
        int belowMax = (int) (Double.parseDouble(dailyForecast.temperature.max) - Double.parseDouble(position == 0 ? this.location.temperature : dailyForecast.temperature.day));
        holder.dailyBinding.sbTemperature.setMax(range);
        holder.dailyBinding.sbTemperature.setProgress(range - belowMax);
        // The tag keeps the bound value so seekListener can restore it after a drag.
        holder.dailyBinding.sbTemperature.setTag(range - belowMax);
        holder.dailyBinding.sbTemperature.setOnSeekBarChangeListener(this.seekListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout follows daily, which getItemViewType gave as viewType.
        boolean isDaily = this.daily;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // missingId names the view being looked up, so when a lookup fails the exception reports
        // the first absent child; if ivIcon is found but sbTemperature is not, it names
        // sbTemperature.
        int missingId = R.id.ivIcon;
        if (isDaily) {
            // Inflated against the list, unattached, so the XML root's layout params apply.
            View view = inflater.inflate(R.layout.adapter_daily, viewGroup, false);
            ImageView icon = (ImageView) ViewBinder.findChildViewById(view, R.id.ivIcon);
            if (icon != null) {
                missingId = R.id.sbTemperature;
                SeekBar seekBar = (SeekBar) ViewBinder.findChildViewById(view, R.id.sbTemperature);
                if (seekBar != null) {
                    missingId = R.id.tvHigh;
                    TextView high = (TextView) ViewBinder.findChildViewById(view, R.id.tvHigh);
                    if (high != null) {
                        missingId = R.id.tvLow;
                        TextView low = (TextView) ViewBinder.findChildViewById(view, R.id.tvLow);
                        if (low != null) {
                            missingId = R.id.tvWeekDay;
                            TextView weekDay = (TextView) ViewBinder.findChildViewById(view, R.id.tvWeekDay);
                            if (weekDay != null) {
                                // The daily layout's root must be a RelativeLayout, or this cast
                                // throws.
                                DailyItemBinding dailyItemBinding = new DailyItemBinding((RelativeLayout) view, icon, seekBar, high, low, weekDay);
                                return new ForecastViewHolder(dailyItemBinding);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = inflater.inflate(R.layout.adapter_hourly, viewGroup, false);
        ImageView icon = (ImageView) ViewBinder.findChildViewById(view, R.id.ivIcon);
        if (icon != null) {
            missingId = R.id.tvTemperature;
            TextView temperature = (TextView) ViewBinder.findChildViewById(view, R.id.tvTemperature);
            if (temperature != null) {
                missingId = R.id.tvTime;
                TextView time = (TextView) ViewBinder.findChildViewById(view, R.id.tvTime);
                if (time != null) {
                    // Here the root must be a LinearLayout.
                    HourlyItemBinding hourlyItemBinding = new HourlyItemBinding((LinearLayout) view, icon, temperature, time);
                    return new ForecastViewHolder(hourlyItemBinding);
                }
            }
        }
        // Reached only when a child is missing; the resource name of missingId goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
