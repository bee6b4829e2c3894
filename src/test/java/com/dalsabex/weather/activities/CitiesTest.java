/*
 * Exercises the cities screen, WeatherActivity, against two saved cities with fetched forecasts.
 * open() stores them, loads the searchable city list into CityCache synchronously, counts
 * "updateCities" broadcasts and starts the activity in its night look. Each test then reads the
 * row views, the activity's city lists or the stored WeatherCache entries, and uses
 * AppRule.idleUntil() wherever the activity works in the background.
 */
package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.R;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.cache.WeatherCache;
import app.weather.CityCache;
import app.weather.CityLoadTask;
import app.weather.adapter.WeatherAdapter;
import app.weather.model.City;

@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    @Rule
    public final AppRule rule = new AppRule();
    City zurich, tokyo;
    WeatherActivity activity;
    /**
     * Counts "updateCities" broadcasts; the tests expect exactly one after a city is added or
     * removed.
     */
    int updates;

    @Before
    public void open() throws Exception {
        // Zurich is saved first and as primary, so it is row 0 and Tokyo is row 1.
        zurich = rule.save("1", "Zurich", 47.3786, 8.54, true);
        tokyo = rule.save("2", "Tokyo", 35.6897, 139.6922, false);
        CityCache cache = CityCache.getInstance();
        // CityLoadTask reads the city data through the asset manager; run() is called directly, so
        // the list is loaded before the activity opens.
        cache.assets = rule.app.getAssets();
        new CityLoadTask(cache, 0).run();
        // Registered before the activity starts so no broadcast from it is missed.
        LocalBroadcastManager.getInstance(rule.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates++;
            }
        }, new IntentFilter("updateCities"));
        activity = Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("isNight", true)).setup().get();
        // The RecyclerView lays out rows asynchronously; once row 1 is bound, both rows exist.
        AppRule.idleUntil(() -> row(1) != null);
    }

    WeatherAdapter.CityViewHolder row(int position) {
        // Returns null for a position not yet laid out.
        return (WeatherAdapter.CityViewHolder) activity.binding.rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void rowsShowTheStoredForecastsAndMarkThePrimaryCity() throws Exception {
        // The expected texts come from the same stored response the row was built from, so the
        // test holds whatever the server returns.
        JSONObject response = new JSONObject(tokyo.timeZoneName);
        JSONObject hour = response.getJSONArray("hourly").getJSONObject(0);
        JSONObject day = response.getJSONArray("daily").getJSONObject(0).getJSONObject("temp");
        WeatherAdapter.CityViewHolder row = row(1);
        assertEquals("Tokyo", row.binding.tvCity.getText().toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.itemView.getLayoutParams().width);
        // Math.round on the double, for example 18.6 gives 19, followed by the degree sign.
        assertEquals(Math.round(hour.getDouble("temp")) + "°", row.binding.tvTemperature.getText().toString());
        assertEquals(hour.getJSONArray("weather").getJSONObject(0).getString("description"), row.binding.tvDescription.getText().toString());
        // High and low come from the first daily entry's temp object, written as H:max° L:min°.
        assertEquals("H:" + Math.round(day.getDouble("max")) + "° L:" + Math.round(day.getDouble("min")) + "°", row.binding.tvHighLow.getText().toString());
        assertTrue(row.binding.tvTime.getText().toString().matches("\\d{1,2}:\\d\\d [AP]M"));
        // Only the primary row shows an activated delete icon.
        assertTrue(row(0).binding.ivDelete.isActivated());
        assertFalse(row.binding.ivDelete.isActivated());
        // The root is selected because the activity was opened with isNight true.
        assertTrue(activity.binding.rootView.isSelected());
    }

    @Test
    public void searchesTheCityDataAndAddsTheTappedCity() {
        // Waits until search is available before clicking the icon.
        AppRule.idleUntil(() -> activity.binding.ivSearch.isActivated());
        activity.binding.ivSearch.performClick();
        assertEquals(View.VISIBLE, activity.binding.etSearch.getVisibility());
        activity.binding.etSearch.setText("lima");
        // "lima" matches exactly one city in the asset data, so item 0 is Lima.
        AppRule.idleUntil(() -> activity.filteredCities.size() == 1);
        shadowOf(activity.binding.lv).performItemClick(0);
        AppRule.idleUntil(() -> activity.allCities.size() == 3);

        // Lima was added third, after Zurich and Tokyo, so it is at index 2.
        City lima = WeatherCache.getInstance(rule.app).getAllEntries().get(2);
        assertEquals("Lima", lima.asciiName);
        // The saved response carries the timezone the server gave for Lima's coordinates.
        assertTrue(lima.timeZoneName.contains("\"timezone\":\"Etc/GMT+5\""));
        assertEquals(View.GONE, activity.binding.etSearch.getVisibility());
        assertEquals(1, updates);
    }

    @Test
    public void aFailedFetchEndsTheLoadingAndSaysSo() {
        // Stopped after the activity has opened, so the rows are loaded but the fetch for the
        // tapped city fails.
        rule.server.stop();
        AppRule.idleUntil(() -> activity.binding.ivSearch.isActivated());
        activity.binding.ivSearch.performClick();
        activity.binding.etSearch.setText("lima");
        AppRule.idleUntil(() -> activity.filteredCities.size() == 1);
        shadowOf(activity.binding.lv).performItemClick(0);
        AppRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(rule.app.getString(R.string.response_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Nothing is saved for the failed city; the two from open() remain.
        assertEquals(2, WeatherCache.getInstance(rule.app).getAllEntries().size());
        activity.onBackPressed();
        // The first back press leaves the activity open, and only the second finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removesACityAfterAsking() {
        row(1).binding.ivDelete.performClick();
        // The delete icon opens a confirmation dialog, and its positive button confirms.
        AppRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleUntil(() -> activity.allCities.size() == 1);
        List<City> stored = WeatherCache.getInstance(rule.app).getAllEntries();
        assertEquals(1, stored.size());
        assertEquals("Zurich", stored.get(0).asciiName);
        // The broadcast may arrive after the list shrinks, so this waits rather than asserting at
        // once.
        AppRule.idleUntil(() -> updates == 1);
    }

    @Test
    public void aTappedRowReturnsItsPosition() {
        row(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void theIconsOpenTheMapAndTheSettings() {
        row(1).binding.ivNavigation.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The started map intent carries the whole City object, here Tokyo with id "2".
        assertEquals("2", ((City) map.getSerializableExtra("city")).cityId);
        activity.binding.ivSettings.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The night flag the activity received is passed on to settings.
        assertTrue(settings.getBooleanExtra("isNight", false));
    }

    @Test
    public void showsTheBanner() {
        // The banner is the first child of the ad container.
        AdView banner = (AdView) ((android.view.ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertTrue(banner.loaded);
        // The activity's ad listener holds the same banner instance that reports loaded.
        assertEquals(banner, activity.adListener.adView);
    }
}
