/*
 * Drives the main activity's forecast page with stored cities. Each City keeps the whole forecast
 * response as JSON in its timeZoneName field, so tests edit that JSON, store it, and compare the
 * page's text and icons. Rendering finishes after setup, so each check first waits with
 * AppRule.idleUntil. Unit preferences are committed before reload so the next render reads them.
 * The last test drives the adapter alone under a moved sandbox clock.
 */
package app.weather.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.MainActivity;
import com.dalsabex.weather.utils.NestedScrollableHost;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.cache.WeatherCache;
import app.weather.ParentPagerFinder;
import app.weather.adapter.ForecastListAdapter;
import app.weather.model.City;
import app.weather.model.CurrentWeather;
import app.weather.model.DailyForecast;
import app.weather.model.HourlyForecast;
import app.weather.util.WeatherFormat;

@RunWith(RobolectricTestRunner.class)
public class ForecastPageTest {
    @Rule
    public final AppRule rule = new AppRule();

    /**
     * Fragments attach after setup returns, so the helper waits until one exists and takes the
     * first as the forecast page.
     */
    WeatherFragment openPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRule.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return (WeatherFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheStoredForecastInTheChosenUnits() throws Exception {
        City city = rule.save("1", "Zurich", 47.3786, 8.54, true);
        JSONObject response = new JSONObject(city.timeZoneName);
        JSONObject hour = response.getJSONArray("hourly").getJSONObject(0);
        JSONObject today = response.getJSONArray("daily").getJSONObject(0).getJSONObject("temp");
        WeatherFragment page = openPage();
        // The page fills in its text asynchronously, so reading before the temperature shows would
        // compare empty strings.
        AppRule.idleUntil(() -> page.binding.infoPanel.tvTemperature.getText().length() > 0);

        assertEquals("Zurich", text(page.binding.infoPanel.tvCity));
        // Temperatures are rounded to whole numbers, so a stored 21.6 shows as "22".
        assertEquals(String.valueOf(Math.round(hour.getDouble("temp"))), text(page.binding.infoPanel.tvTemperature));
        assertEquals(hour.getJSONArray("weather").getJSONObject(0).getString("description"), text(page.binding.infoPanel.tvWeatherInfo));
        // The format is "H:" max, degree sign, space, "L:" min, degree sign; for example "H:25°
        // L:12°".
        assertEquals("H:" + Math.round(today.getDouble("max")) + "° L:" + Math.round(today.getDouble("min")) + "°",
                text(page.binding.infoPanel.tvHighLow));
        // The page shows 48 hourly and 8 daily rows from the stored JSON.
        assertEquals(48, page.binding.hourlyPanel.rv.getAdapter().getItemCount());
        assertEquals(8, page.binding.dailyPanel.rv.getAdapter().getItemCount());
        assertEquals(hour.getString("uvi"), text(page.binding.detailsPanel.tvUVIndex));
        assertEquals(hour.getString("humidity") + "%", text(page.binding.detailsPanel.tvHumidity));
        // With no pressure preference the page uses hPa and shows the raw value.
        assertEquals("in hPa", text(page.binding.detailsPanel.tvPressureUnit));
        assertEquals(hour.getString("pressure"), text(page.binding.detailsPanel.tvPressure));
        boolean wetLater = false;
        // Only days 1 to 7 are scanned, so rain or snow today alone does not produce the "expected
        // on" text.
        for (int i = 1; i < 8; i++) {
            JSONObject day = response.getJSONArray("daily").getJSONObject(i);
            wetLater |= day.has("rain") || day.has("snow");
        }
        assertEquals(wetLater, text(page.binding.detailsPanel.tvPrecipitationDesc).contains(" expected on "));

        // commit writes synchronously, so reload already sees temp_unit 1 and pressure_unit 5.
        PreferenceManager.getDefaultSharedPreferences(rule.app).edit().putInt("temp_unit", 1).putInt("pressure_unit", 5).commit();
        page.reload();
        // Fahrenheit is derived as C × 9 / 5 + 32 before rounding; for example 20 becomes 68.
        assertEquals(String.valueOf(Math.round(hour.getDouble("temp") * 9 / 5 + 32)), text(page.binding.infoPanel.tvTemperature));
        assertEquals("in inHg", text(page.binding.detailsPanel.tvPressureUnit));
    }

    @Test
    public void fetchesStaleDataAgainThenShowsIt() throws Exception {
        City city = rule.save("1", "Zurich", 47.3786, 8.54, true);
        // Empty forecast text plus a timestamp nine hours old makes the page fetch again rather
        // than show stored data.
        city.timeZoneName = "";
        city.updatedAt = System.currentTimeMillis() - 9 * 3600 * 1000L;
        WeatherCache.getInstance(rule.app).updateEntry(city);
        WeatherFragment page = openPage();
        AppRule.idleUntil(() -> page.binding.hourlyPanel.rv.getVisibility() == View.VISIBLE
                && page.binding.infoPanel.tvTemperature.getText().length() > 0);
        City stored = WeatherCache.getInstance(rule.app).getAllEntries().get(0);
        assertTrue(stored.timeZoneName.contains("\"hourly\""));
        // The refetched response replaces the stored JSON, and updatedAt is reset to within the
        // last minute.
        assertTrue(System.currentTimeMillis() - stored.updatedAt < 60000);
    }

    @Test
    public void convertsPressureCountsSmallPrecipitationAndShowsDaysInTheDayLook() throws Exception {
        City city = rule.save("1", "Oslo", 59.91, 10.75, true);
        JSONObject response = new JSONObject(city.timeZoneName);
        // 1006 is chosen so the conversions are easy to check: pressure_unit 1 divides by 10 to
        // give "100.6", and pressure_unit 5 gives 29.71.
        response.getJSONArray("hourly").getJSONObject(0).put("pressure", 1006);
        JSONArray daily = response.getJSONArray("daily");
        for (int i = 0; i < daily.length(); i++) {
            daily.getJSONObject(i).remove("rain");
            daily.getJSONObject(i).remove("snow");
            // Every day is made clear and dry first, so only the snow added below can appear in
            // the description, and today's icon is predictable.
            daily.getJSONObject(i).put("weather", new JSONArray().put(new JSONObject().put("main", "Clear").put("description", "clear sky")));
        }
        daily.getJSONObject(2).put("snow", 5.0);
        daily.getJSONObject(3).put("snow", 3.0);
        city.timeZoneName = response.toString();
        WeatherCache.getInstance(rule.app).updateEntry(city);
        PreferenceManager.getDefaultSharedPreferences(rule.app).edit().putInt("pressure_unit", 1).putInt("precipitation_unit", 1).commit();
        WeatherFragment page = openPage();
        AppRule.idleUntil(() -> page.binding.dailyPanel.rv.findViewHolderForAdapterPosition(0) != null
                && text(page.binding.detailsPanel.tvPrecipitationDesc).length() > 0);

        assertEquals("100.6", text(page.binding.detailsPanel.tvPressure));
        assertEquals("in kPa", text(page.binding.detailsPanel.tvPressureUnit));
        String snowDay = WeatherFormat.formatTimestamp(daily.getJSONObject(2).getString("dt"), response.getString("timezone"), false, true);
        // Only the first wet day is reported. Day 2's 5.0 divided by 25.4 per inch is 0.197, shown
        // as "0.2in". Day 3's 3.0 is not added.
        assertEquals("0.2in expected on " + snowDay + ".", text(page.binding.detailsPanel.tvPrecipitationDesc));
        ForecastListAdapter.ForecastViewHolder today = (ForecastListAdapter.ForecastViewHolder) page.binding.dailyPanel.rv.findViewHolderForAdapterPosition(0);
        // Today's row uses the day variant of the clear icon.
        assertEquals(R.drawable.ic_clear_day, shadowOf(today.dailyBinding.ivIcon.getDrawable()).getCreatedFromResId());

        PreferenceManager.getDefaultSharedPreferences(rule.app).edit().putInt("pressure_unit", 5).commit();
        page.reload();
        // 1006 × 0.02953 = 29.707, rounded to two decimals.
        assertEquals("29.71", text(page.binding.detailsPanel.tvPressure));
    }

    @Test
    public void reloadedHoursAndDaysAreInsertedIntoTheShownLists() throws Exception {
        rule.save("1", "Zurich", 47.3786, 8.54, true);
        WeatherFragment page = openPage();
        AppRule.idleUntil(() -> page.binding.hourlyPanel.rv.findViewHolderForAdapterPosition(0) != null);
        int[] inserted = {0};
        RecyclerView.AdapterDataObserver counter = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        };
        // One observer counts insertions from both adapters, so the total covers hours and days.
        page.hourlyAdapter.registerAdapterDataObserver(counter);
        page.dailyAdapter.registerAdapterDataObserver(counter);
        page.reload();
        AppRule.idleUntil(() -> page.binding.hourlyPanel.rv.findViewHolderForAdapterPosition(0) != null);
        // Reload reports its rows as inserted ranges, 48 hourly plus 8 daily, rather than as a
        // whole-data change.
        assertEquals(48 + 8, inserted[0]);
        // Hourly items are 64dp wide, converted to pixels with the display density and rounded.
        assertEquals(Math.round(64 * rule.app.getResources().getDisplayMetrics().density),
                page.binding.hourlyPanel.rv.getChildAt(0).getLayoutParams().width);
        // The first hourly row is labelled "Now" instead of a clock time.
        assertEquals("Now", text(((ForecastListAdapter.ForecastViewHolder) page.binding.hourlyPanel.rv.findViewHolderForAdapterPosition(0)).hourlyBinding.tvTime));
    }

    @Test
    public void aListSwitchedToDaysBuildsDayRows() throws Exception {
        rule.save("1", "Zurich", 47.3786, 8.54, true);
        WeatherFragment page = openPage();
        RecyclerView list = page.binding.hourlyPanel.rv;
        AppRule.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Setting daily and calling notifyDataSetChanged rebuilds the same list with day rows,
        // bound through dailyBinding.
        page.hourlyAdapter.daily = true;
        page.hourlyAdapter.notifyDataSetChanged();
        AppRule.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The first day row reads "TODAY" rather than a weekday name.
        assertEquals("TODAY", text(((ForecastListAdapter.ForecastViewHolder) list.findViewHolderForAdapterPosition(0)).dailyBinding.tvWeekDay));
    }

    @Test
    public void aScrollHostOutsideAPagerFindsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host is placed directly as content, with no pager above it in the hierarchy.
        NestedScrollableHost host = new NestedScrollableHost(activity, null);
        activity.setContentView(host);
        // onPreDraw walks up the parents, finds no pager, and leaves viewPager null.
        new ParentPagerFinder(host).onPreDraw();
        assertNull(host.viewPager);
    }

    /** The adapter's clock is the sandbox's here, set to noon on 31 January 1970 (UTC). */
    @Test
    @Config(instrumentedPackages = "app.weather.adapter")
    public void judgesTomorrowsHoursByTomorrowsSunAcrossAMonthsEnd() {
        // Subtracting the current uptime lands the clock exactly 30 days and 12 hours in, however
        // much time setup already used.
        ShadowSystemClock.advanceBy(Duration.ofDays(30).plusHours(12).minusMillis(android.os.SystemClock.uptimeMillis()));
        ForecastListAdapter adapter = new ForecastListAdapter();
        adapter.location = new CurrentWeather();
        adapter.location.timezone = "UTC";
        for (int day = 30; day <= 31; day++) {
            DailyForecast forecast = new DailyForecast();
            // For day d, the sunrise is at second d × 86400 + 21600 and the sunset at d × 86400 +
            // 64800.
            forecast.sunrise = String.valueOf(day * 86400L + 6 * 3600);
            forecast.sunset = String.valueOf(day * 86400L + 18 * 3600);
            adapter.dailyList.add(forecast);
            HourlyForecast hour = new HourlyForecast();
            hour.timestamp = String.valueOf(day * 86400L + 12 * 3600);
            hour.condition.description = "clear sky";
            adapter.hourlyList.add(hour);
        }
        // The location keeps the first day's sun times, so they alone would make the second day's
        // noon look like night.
        adapter.location.sunrise = adapter.dailyList.get(0).sunrise;
        adapter.location.sunset = adapter.dailyList.get(0).sunset;
        RecyclerView list = new RecyclerView(rule.app);
        list.setLayoutManager(new LinearLayoutManager(rule.app));
        ForecastListAdapter.ForecastViewHolder holder = (ForecastListAdapter.ForecastViewHolder) adapter.onCreateViewHolder(list, 0);
        // Position 1 is the second noon, 2721600. That is after the first day's sunset at 2656800
        // but between the second day's sunrise and sunset, so the day icon proves the adapter used
        // that day's daily entry.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(R.drawable.ic_clear_day, shadowOf(holder.hourlyBinding.ivIcon.getDrawable()).getCreatedFromResId());
    }
}
