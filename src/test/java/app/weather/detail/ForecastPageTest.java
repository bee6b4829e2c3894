package app.weather.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.WeatherCache;
import app.weather.model.City;

@RunWith(RobolectricTestRunner.class)
public class ForecastPageTest {
    @Rule
    public final AppRule rule = new AppRule();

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
        AppRule.idleUntil(() -> page.binding.infoPanel.tvTemperature.getText().length() > 0);

        assertEquals("Zurich", text(page.binding.infoPanel.tvCity));
        assertEquals(String.valueOf(Math.round(hour.getDouble("temp"))), text(page.binding.infoPanel.tvTemperature));
        assertEquals(hour.getJSONArray("weather").getJSONObject(0).getString("description"), text(page.binding.infoPanel.tvWeatherInfo));
        assertEquals("H:" + Math.round(today.getDouble("max")) + "° L:" + Math.round(today.getDouble("min")) + "°",
                text(page.binding.infoPanel.tvHighLow));
        assertEquals(48, page.binding.hourlyPanel.rv.getAdapter().getItemCount());
        assertEquals(8, page.binding.dailyPanel.rv.getAdapter().getItemCount());
        assertEquals(hour.getString("uvi"), text(page.binding.detailsPanel.tvUVIndex));
        assertEquals(hour.getString("humidity") + "%", text(page.binding.detailsPanel.tvHumidity));
        assertEquals("in hPa", text(page.binding.detailsPanel.tvPressureUnit));
        assertEquals(hour.getString("pressure"), text(page.binding.detailsPanel.tvPressure));
        boolean wetLater = false;
        for (int i = 1; i < 8; i++) {
            JSONObject day = response.getJSONArray("daily").getJSONObject(i);
            wetLater |= day.has("rain") || day.has("snow");
        }
        assertEquals(wetLater, text(page.binding.detailsPanel.tvPrecipitationDesc).contains(" expected on "));

        PreferenceManager.getDefaultSharedPreferences(rule.app).edit().putInt("temp_unit", 1).putInt("pressure_unit", 5).commit();
        page.reload();
        assertEquals(String.valueOf(Math.round(hour.getDouble("temp") * 9 / 5 + 32)), text(page.binding.infoPanel.tvTemperature));
        assertEquals("in inHg", text(page.binding.detailsPanel.tvPressureUnit));
    }

    @Test
    public void fetchesStaleDataAgainThenShowsIt() throws Exception {
        City city = rule.save("1", "Zurich", 47.3786, 8.54, true);
        city.timeZoneName = "";
        city.updatedAt = System.currentTimeMillis() - 9 * 3600 * 1000L;
        WeatherCache.getInstance(rule.app).updateEntry(city);
        WeatherFragment page = openPage();
        AppRule.idleUntil(() -> page.binding.hourlyPanel.rv.getVisibility() == View.VISIBLE
                && page.binding.infoPanel.tvTemperature.getText().length() > 0);
        City stored = WeatherCache.getInstance(rule.app).getAllEntries().get(0);
        assertTrue(stored.timeZoneName.contains("\"hourly\""));
        assertTrue(System.currentTimeMillis() - stored.updatedAt < 60000);
    }
}
