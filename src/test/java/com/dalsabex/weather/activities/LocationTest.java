/*
 * Covers the first-run flow from LauncherActivity to LocationActivity. A device fix near Paris is
 * set in the @Before, and firstRun() builds the location screen from the intent the launcher
 * started. Each test clicks the action button and checks the status text, the stored WeatherCache
 * entry and the screen that opened() reports next.
 */
package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cache.WeatherCache;
import app.weather.model.City;
import server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Rule
    public final AppRule rule = new AppRule();
    LocationManager locationManager;

    @Before
    public void device() {
        // The city nearest 48.9, 2.2 is expected to be Paris; the manager is kept so a test can
        // switch location off.
        locationManager = rule.deviceAt(48.9, 2.2);
    }

    /** Starts the app on its first run and returns the location screen it opens. */
    LocationActivity firstRun() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppRule.idleUntil(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        // Built from the launcher's own intent, so any extras it sends reach the location screen.
        return Robolectric.buildActivity(LocationActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    Intent opened() {
        AppRule.idleUntil(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        // Takes the intent off the queue, so a later call waits for a new start.
        return shadowOf(rule.app).getNextStartedActivity();
    }

    @Test
    public void savesTheNearestCityAsPrimaryAndOpensTheMainPager() {
        LocationActivity activity = firstRun();
        activity.btnAction.performClick();
        // Checked right after the click, before the fetch completes.
        assertEquals(rule.app.getString(R.string.please_wait_location), activity.tvStatus.getText().toString());
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        List<City> stored = WeatherCache.getInstance(rule.app).getAllEntries();
        assertEquals(1, stored.size());
        assertEquals("Paris", stored.get(0).asciiName);
        assertTrue(stored.get(0).isFavorite);
        // The stored body must hold the full forecast, including the daily part.
        assertTrue(stored.get(0).timeZoneName.contains("\"daily\""));
        // updatedAt must have been stamped within the last minute.
        assertTrue(System.currentTimeMillis() - stored.get(0).updatedAt < 60000);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(rule.app).getBoolean("primary_location", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedFetchOffersARetryThatWorksOnceTheServiceIsBack() throws Exception {
        LocationActivity activity = firstRun();
        // Stopped after the screen opens but before the click, so only the fetch fails.
        rule.server.stop();
        activity.btnAction.performClick();
        AppRule.idleUntil(() -> activity.btnAction.getVisibility() == View.VISIBLE);
        assertEquals(rule.app.getString(R.string.response_error), activity.tvStatus.getText().toString());
        assertEquals(rule.app.getString(R.string.retry), activity.btnAction.getText().toString());

        // The new server has to be pointed at the app again; rule.server is replaced so that
        // after() stops this one.
        rule.server = WeatherServer.start();
        rule.server.pointAt(rule.app);
        activity.btnAction.performClick();
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        // Still one entry, because the failed attempt stored nothing.
        assertEquals(1, WeatherCache.getInstance(rule.app).getAllEntries().size());
    }

    @Test
    public void withLocationOffTheButtonOpensTheLocationSettings() {
        LocationActivity activity = firstRun();
        // Turned off after the screen is built, so the click finds location disabled.
        shadowOf(locationManager).setLocationEnabled(false);
        activity.btnAction.performClick();
        // The first click marks the button selected; the second then opens the system location
        // settings.
        AppRule.idleUntil(() -> activity.btnAction.isSelected());
        activity.btnAction.performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", opened().getAction());
    }
}
