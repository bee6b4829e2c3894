/*
 * Opens MapActivity the way the cities screen does: it clicks a row's navigation icon and builds
 * the map from the intent that click started. It then checks the map delegate's recorded marker,
 * camera and style, and the marker view. The expected temperature and night flag are computed with
 * WeatherFormat from the same saved response.
 */
package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsabex.weather.AppRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.weather.adapter.WeatherAdapter;
import app.weather.adapter.WeatherMarkerView;
import app.weather.model.City;
import app.weather.util.WeatherFormat;
import d5.n_2;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void showsTheCityWithItsTemperatureInItsDayOrNightLook() throws Exception {
        City tokyo = rule.save("2", "Tokyo", 35.6897, 139.6922, true);
        // No isNight extra is passed, so the map's look depends only on sunrise and sunset.
        WeatherActivity cities = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        AppRule.idleUntil(() -> cities.binding.rv.findViewHolderForAdapterPosition(0) != null);
        ((WeatherAdapter.CityViewHolder) cities.binding.rv.findViewHolderForAdapterPosition(0)).binding.ivNavigation.performClick();
        Intent intent = shadowOf(cities).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // The map and its marker are set up asynchronously.
        AppRule.idleUntil(() -> map.locationTracker != null && map.locationTracker.marker != null);

        JSONObject response = new JSONObject(tokyo.timeZoneName);
        JSONObject current = response.getJSONObject("current");
        String temperature = WeatherFormat.formatTemperature(map, response.getJSONArray("hourly").getJSONObject(0).getString("temp"));
        // Computed now against the city's current sunrise and sunset, so the check holds at any
        // time of day.
        boolean night = !WeatherFormat.isDaytimeNow(current.getString("sunrise"), current.getString("sunset"));
        n_2 delegate = map.locationTracker.map.a;
        assertEquals(1, delegate.markers.size());
        // Zero tolerance: the doubles must equal the values save() stored as strings.
        assertEquals(35.6897, delegate.markers.get(0).options.g.g, 0);
        assertEquals(139.6922, delegate.markers.get(0).options.g.h, 0);
        assertEquals(temperature, delegate.markers.get(0).options.h);
        // The camera is expected at zoom 8.
        assertEquals(8f, delegate.camera.zoom, 0);
        // A style is expected to be set only at night.
        assertEquals(night, delegate.style != null);
        assertFalse(((e5.d_2) map.locationTracker.map.a().g).compassEnabled);
        assertEquals(temperature, ((WeatherMarkerView) map.locationTracker.locationButtonListener).binding.tvTemperature.getText().toString());
    }
}
