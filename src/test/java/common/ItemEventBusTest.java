/*
 * Feeds ItemEventBus's static loaders a fixed forecast JSON and records, through one callback,
 * every delivered item in order and, for hourly and daily items, its last flag. The tests fix how
 * JSON numbers become strings, which defaults fill absent keys, and what the boolean argument does
 * to the daily list. They also fix what arrives when the text is empty, is not JSON or has no
 * entries.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.weather.model.CurrentWeather;
import app.weather.model.DailyForecast;
import app.weather.model.HourlyForecast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemEventBusTest {

    /**
     * The first hour has every field while the second lacks feels_like and most others; the first
     * day has rain and the second snow, so absent keys fall back to defaults.
     */
    static final String RESPONSE = "{\"timezone\":\"Etc/GMT-1\",\"current\":{\"dt\":1700000000,\"sunrise\":1699975000,"
            + "\"sunset\":1700010000,\"temp\":7.5},\"hourly\":["
            + "{\"dt\":1699999200,\"temp\":7.25,\"feels_like\":5.1,\"pressure\":1012,\"humidity\":81,\"dew_point\":4.2,"
            + "\"uvi\":1.5,\"visibility\":10000,\"wind_speed\":3.4,\"wind_deg\":250,"
            + "\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}]},"
            + "{\"dt\":1700002800,\"temp\":6.5,\"weather\":[{\"main\":\"Clouds\",\"description\":\"broken clouds\"}]}],"
            + "\"daily\":[{\"dt\":1699999200,\"sunrise\":1699975000,\"sunset\":1700010000,\"rain\":2.5,"
            + "\"temp\":{\"day\":7,\"min\":2.5,\"max\":9.25,\"night\":3},\"weather\":[{\"main\":\"Rain\",\"description\":\"light rain\"}]},"
            + "{\"dt\":1700085600,\"sunrise\":1700061500,\"sunset\":1700096300,\"snow\":1,"
            + "\"temp\":{\"day\":1,\"min\":-3,\"max\":2},\"weather\":[{\"main\":\"Snow\",\"description\":\"light snow\"}]}]}";

    final List<Object> items = new ArrayList<>();
    final List<Boolean> lasts = new ArrayList<>();

    /**
     * lasts gets no entry for current weather, so in the last test its two flags belong to the two
     * placeholder items.
     */
    final ItemEventBus.ForecastCallback collect = new ItemEventBus.ForecastCallback() {
        @Override
        public void onCurrentWeather(CurrentWeather weather) {
            items.add(weather);
        }

        @Override
        public void onHourlyForecast(HourlyForecast forecast, boolean last) {
            items.add(forecast);
            lasts.add(last);
        }

        @Override
        public void onDailyForecast(DailyForecast forecast, boolean last) {
            items.add(forecast);
            lasts.add(last);
        }
    };

    @Test
    public void parsesTheCurrentWeatherWithTheTopLevelZone() {
        ItemEventBus.loadWeather(RESPONSE, collect);
        CurrentWeather weather = (CurrentWeather) items.get(0);
        assertEquals("Etc/GMT-1", weather.timezone);
        // Numbers keep their JSON text: 7.5 becomes "7.5" and epoch seconds stay whole.
        assertEquals("7.5", weather.temperature);
        assertEquals("1699975000", weather.sunrise);
        assertEquals("1700010000", weather.sunset);
    }

    @Test
    public void deliversEveryHourMarkingTheLast() {
        ItemEventBus.loadHourly(RESPONSE, false, collect);
        assertEquals(2, items.size());
        // With two hours only the final one is flagged: false, then true.
        assertEquals(List.of(false, true), lasts);
        HourlyForecast hour = (HourlyForecast) items.get(0);
        assertEquals("1699999200", hour.timestamp);
        assertEquals("7.25", hour.temperature);
        assertEquals("5.1", hour.feelsLike);
        assertEquals("1012", hour.pressure);
        assertEquals("81", hour.humidity);
        assertEquals("4.2", hour.dewPoint);
        assertEquals("1.5", hour.uvIndex);
        assertEquals("10000", hour.visibility);
        assertEquals("3.4", hour.windSpeed);
        assertEquals("250", hour.windDegree);
        assertEquals("Rain", hour.condition.main);
        assertEquals("light rain", hour.condition.description);
        // A parsed hour has isRainy false even with a Rain condition; the placeholders in the last
        // test have it true.
        assertFalse(hour.isRainy);
        // The second hour has no feels_like, so it reads "0", not null.
        assertEquals("0", ((HourlyForecast) items.get(1)).feelsLike);
    }

    @Test
    public void deliversOnlyTheFirstDayAsTheLastWhenAsked() {
        // With true, only the first of the two days is delivered, and it is flagged last.
        ItemEventBus.loadDaily(RESPONSE, true, collect);
        assertEquals(1, items.size());
        assertEquals(List.of(true), lasts);
        DailyForecast day = (DailyForecast) items.get(0);
        assertEquals("1699975000", day.sunrise);
        assertEquals("2.5", day.rain);
        // No snow key on the first day gives "0"; the integral day temperature 7 reads "7", not
        // "7.0".
        assertEquals("0", day.snow);
        assertEquals("7", day.temperature.day);
        assertEquals("2.5", day.temperature.min);
        assertEquals("9.25", day.temperature.max);
        assertEquals("light rain", day.condition.description);
    }

    @Test
    public void flagsAMissingForecastAsTheLastItem() {
        // Empty text and an empty daily array each bring one placeholder with isRainy set and last
        // true, whatever boolean is passed, while text that is not JSON brings no current weather
        // at all; hence two items.
        ItemEventBus.loadHourly("", true, collect);
        ItemEventBus.loadDaily("{\"daily\":[]}", false, collect);
        ItemEventBus.loadWeather("not json", collect);
        assertEquals(2, items.size());
        assertTrue(((HourlyForecast) items.get(0)).isRainy);
        assertTrue(((DailyForecast) items.get(1)).isRainy);
        assertEquals(List.of(true, true), lasts);
    }
}
