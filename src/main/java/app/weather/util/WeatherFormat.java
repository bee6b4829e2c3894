/*
 * Turns raw forecast strings into display text, parsing numbers on every call, so a malformed
 * value throws NumberFormatException to the caller. Unit choices come from the default
 * SharedPreferences (temp_unit and precipitation_unit, 0 or 1) and are read fresh on each call, so
 * a changed setting applies at once. The date helpers build a new formatter per call, fixed to
 * Locale.US and the given zone.
 */
package app.weather.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalsabex.weather.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats forecast values, which arrive as text in metric units with times in epoch seconds, by
 * the unit settings and in the forecast's own time zone.
 */
public final class WeatherFormat {

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** A Celsius value in the unit of temp_unit (0 °C, 1 °F), rounded, without the degree sign. */
    public static String formatTemperature(Context context, String celsius) {
        double value = Double.parseDouble(celsius);
        // Example: "21.6" with temp_unit 1 gives 21.6 * 9 / 5 + 32 = 70.88; any value other than 1
        // keeps Celsius.
        if (prefs(context).getInt("temp_unit", 0) == 1) value = value * 9 / 5 + 32;
        // Math.round rounds halves up, so 70.88 becomes "71", 2.5 becomes "3" and -0.5 becomes
        // "0".
        return String.valueOf(Math.round(value));
    }

    public static boolean isDaytimeNow(String sunrise, String sunset) {
        // Milliseconds divided by 1000 give epoch seconds, the unit of sunrise and sunset.
        return isDaytimeAt(sunrise, sunset, "" + System.currentTimeMillis() / 1000L);
    }

    public static boolean isDaytimeAt(String sunrise, String sunset, String timestamp) {
        long time = Long.parseLong(timestamp);
        // Half-open range: the exact sunrise second counts as day and the sunset second as night.
        return time >= Long.parseLong(sunrise) && time < Long.parseLong(sunset);
    }

    public static Calendar getCalendar(String timezone) {
        // An unknown zone ID falls back to GMT, as TimeZone.getTimeZone does.
        return Calendar.getInstance(TimeZone.getTimeZone(timezone), Locale.US);
    }

    static String format(String pattern, String timestamp, String timezone) {
        // A new formatter each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // AM/PM and day names in English.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        // Seconds times 1000 give the milliseconds that Date expects.
        return format.format(new Date(Long.parseLong(timestamp) * 1000L));
    }

    /** The clock time, e.g. "6:05 AM", or "6:05<small>AM</small>" when small. */
    public static String formatTime(String timestamp, String timezone, boolean small) {
        // "a" gives AM or PM, and "h:mm" is a 12-hour clock with no leading zero, so 18:05 shows
        // as "6:05".
        String amPm = format("a", timestamp, timezone);
        return format("h:mm", timestamp, timezone) + (small ? "<small>" + amPm + "</small>" : " " + amPm);
    }

    /** The week day, full ("Tuesday") or short ("Tue"); small gives "T<small>UE</small>". */
    public static String formatTimestamp(String timestamp, String timezone, boolean small, boolean full) {
        String day = format(full ? "EEEE" : "EEE", timestamp, timezone);
        // Example: "Tue" gives "T<small>UE</small>"; with full, "Tuesday" gives
        // "T<small>UESDAY</small>".
        return small ? day.charAt(0) + "<small>" + day.substring(1).toUpperCase(Locale.US) + "</small>" : day;
    }

    public static int getConditionIcon(String condition, boolean isDay) {
        // Checks run in order and the first match wins, so "thunderstorm with rain" gets the storm
        // icon and "rain and snow" the snow icon. Text that matches nothing, such as "fog", gets
        // the mist icon.
        String text = condition.toLowerCase(Locale.ROOT);
        if (text.contains("thunder")) return R.drawable.ic_storm;
        if (text.contains("snow") || text.contains("sleet")) return R.drawable.ic_snow;
        if (text.contains("rain") || text.contains("drizzle")) return R.drawable.ic_rain;
        if (text.contains("cloud")) return R.drawable.ic_clouds;
        // Clear skies are the only condition that differs between day and night.
        if (text.contains("clear")) return isDay ? R.drawable.ic_clear_day : R.drawable.ic_clear_night;
        return R.drawable.ic_mist;
    }

    /** Rain and snow (mm) in the unit of precipitation_unit (0 mm, 1 in); "0…" when there is none. */
    public static String formatPrecipitation(Context context, String rain, String snow) {
        // Both amounts are millimetres and are summed before any conversion, e.g. rain "2.5" plus
        // snow "0" is 2.5 mm.
        double amount = Double.parseDouble(rain) + Double.parseDouble(snow);
        boolean inches = prefs(context).getInt("precipitation_unit", 0) == 1;
        // In inches, 2.5 / 25.4 = 0.098, which the one-decimal format shows as "0.1"; 1 mm gives
        // 0.039, shown as "0".
        return numberFormat().format(inches ? amount / 25.4 : amount) + (inches ? "<small>in</small>" : "<small>mm</small>");
    }

    /** The UV index's level name, or its advice when level is false. */
    public static String formatUv(Context context, String uvIndex, boolean level) {
        double uv = Double.parseDouble(uvIndex);
        // Bands break at 3, 6, 8 and 11, so 5.9 is band 1 and 8.0 is band 3; both string arrays
        // need at least five entries.
        int band = uv < 3 ? 0 : uv < 6 ? 1 : uv < 8 ? 2 : uv < 11 ? 3 : 4;
        return context.getResources().getStringArray(level ? R.array.uv_levels : R.array.uv_descriptions)[band];
    }

    public static NumberFormat numberFormat() {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        // At most one decimal with US grouping, so 1234.56 becomes "1,234.6", and trailing zeros
        // are dropped, so 3.0 becomes "3".
        format.setMaximumFractionDigits(1);
        return format;
    }

    /** Sets the units, written in small tags, smaller still. */
    public static String styleUnit(String html) {
        // Each small tag gains a nested one, so "5<small>mm</small>" becomes
        // "5<small><small>mm</small></small>".
        return html.replace("<small>", "<small><small>").replace("</small>", "</small></small>");
    }

    /** How a formatted feels-like temperature (in the temp_unit unit) feels. */
    public static String formatFeelsLike(Context context, String temperature) {
        double celsius = Double.parseDouble(temperature);
        // Fahrenheit input is turned back into Celsius so that one set of bands serves both units,
        // e.g. 77 °F becomes 25 °C.
        if (prefs(context).getInt("temp_unit", 0) == 1) celsius = (celsius - 32) * 5 / 9;
        // Bands break at 0, 10, 18, 25 and 30 °C; 25 is not below 25, so it lands in band 4. The
        // feels_like array needs six entries.
        int band = celsius < 0 ? 0 : celsius < 10 ? 1 : celsius < 18 ? 2 : celsius < 25 ? 3 : celsius < 30 ? 4 : 5;
        return context.getResources().getStringArray(R.array.feels_like)[band];
    }
}
