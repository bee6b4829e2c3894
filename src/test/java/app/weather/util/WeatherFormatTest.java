/*
 * Checks the static WeatherFormat helpers against fixed inputs under Robolectric. Temperature,
 * precipitation and feels-like text depend on unit choices read from the default shared
 * preferences, which units() writes before those calls. The time, day-or-night, icon and UV
 * helpers take everything they need as arguments.
 */
package app.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.dalsabex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherFormatTest {

    /**
     * The Robolectric application; both units() and the formatter calls that read the preferences
     * use it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes both unit preferences with commit(), which saves synchronously, so the formatter sees
     * them on its next read; the tests use 0 for metric and 1 for imperial.
     */
    void units(int temperature, int precipitation) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("temp_unit", temperature).putInt("precipitation_unit", precipitation).commit();
    }

    @Test
    public void formatsInMetricUnits() {
        units(0, 0);
        // Rounds to the nearest whole degree: 21.6 gives 22 and -3.4 gives -3.
        assertEquals("22", WeatherFormat.formatTemperature(app, "21.6"));
        assertEquals("-3", WeatherFormat.formatTemperature(app, "-3.4"));
        // The expected 3.5 mm is the sum of the two arguments, 2.5 plus 1.
        assertEquals("3.5<small>mm</small>", WeatherFormat.formatPrecipitation(app, "2.5", "1"));
        assertEquals("0<small>mm</small>", WeatherFormat.formatPrecipitation(app, "0", "0"));
        assertEquals("Cool.", WeatherFormat.formatFeelsLike(app, "12"));
    }

    @Test
    public void formatsInImperialUnits() {
        units(1, 1);
        // In imperial, 21.6 °C becomes 21.6 × 9/5 + 32 = 70.88, shown as 71; 25.4 mm becomes
        // exactly 1 in.
        assertEquals("71", WeatherFormat.formatTemperature(app, "21.6"));
        assertEquals("1<small>in</small>", WeatherFormat.formatPrecipitation(app, "25.4", "0"));
        // 54 °F is about 12.2 °C, so it is expected in the same band as the metric 12.
        assertEquals("Cool.", WeatherFormat.formatFeelsLike(app, "54"));
    }

    @Test
    public void formatsTimesInTheForecastZone() {
        // 1700000000 is 2023-11-14 22:13:20 UTC, a Tuesday.
        assertEquals("11:13 PM", WeatherFormat.formatTime("1700000000", "Etc/GMT-1", false));
        // Etc/GMT-1 means UTC+1, because the Etc sign is inverted, which gives 23:13. Tokyo is
        // UTC+9, so the same instant is 7:13 the next morning, a Wednesday there, while in UTC it
        // is still Tuesday.
        assertEquals("7:13<small>AM</small>", WeatherFormat.formatTime("1700000000", "Asia/Tokyo", true));
        assertEquals("Wednesday", WeatherFormat.formatTimestamp("1700000000", "Asia/Tokyo", false, true));
        // Going by these expectations, the third flag picks the short day form with small trailing
        // letters and the fourth picks the full day name.
        assertEquals("T<small>UE</small>", WeatherFormat.formatTimestamp("1700000000", "UTC", true, false));
    }

    @Test
    public void tellsDayFromNight() {
        // Daytime is the half-open range from sunrise to sunset: the sunrise instant counts as
        // day, and the sunset instant and anything before sunrise count as night.
        assertTrue(WeatherFormat.isDaytimeAt("100", "200", "100"));
        assertFalse(WeatherFormat.isDaytimeAt("100", "200", "200"));
        assertFalse(WeatherFormat.isDaytimeAt("100", "200", "99"));
        // Matching ignores case, since "Clear" and "clear sky" both give the clear icon, and
        // thunderstorm with rain maps to the storm icon, not to rain.
        assertEquals(R.drawable.ic_clear_day, WeatherFormat.getConditionIcon("clear sky", true));
        assertEquals(R.drawable.ic_clear_night, WeatherFormat.getConditionIcon("Clear", false));
        assertEquals(R.drawable.ic_rain, WeatherFormat.getConditionIcon("light rain", true));
        assertEquals(R.drawable.ic_storm, WeatherFormat.getConditionIcon("thunderstorm with rain", true));
    }

    @Test
    public void gradesTheUvIndex() {
        // With the flag true the grade is returned: 2.9 is still Low and 10 is Very High. With it
        // false the advice text is returned, here for 11.
        assertEquals("Low", WeatherFormat.formatUv(app, "2.9", true));
        assertEquals("Very High", WeatherFormat.formatUv(app, "10", true));
        assertEquals("Stay indoors around midday if you can.", WeatherFormat.formatUv(app, "11", false));
    }
}
