/*
 * Runs LauncherActivity under Robolectric against the server AppRule provides, and checks which
 * screen it opens. Each test builds the activity and lets start() wait until connectionState is no
 * longer 2, then reads the launch request from the application's shadow. A stored primary_location
 * flag leads to MainActivity, no flag leads to LocationActivity with the city cache filled, and a
 * stopped server leads to no launch and a no-internet status.
 */
package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.weather.CityCache;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRule rule = new AppRule();

    /**
     * A null result means the activity started nothing, which the offline test expects.
     */
    Intent start(LauncherActivity activity) {
        AppRule.idleUntil(() -> activity.connectionState != 2);
        return shadowOf(rule.app).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheLocationScreenAndLoadsTheCities() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LocationActivity.class.getName(), start(activity).getComponent().getClassName());
        // Cities load separately from the launch, so the test idles again until the cache reports
        // loaded.
        AppRule.idleUntil(() -> CityCache.getInstance().loaded);
        assertEquals(40, CityCache.cities.size());
    }

    @Test
    public void aSavedPrimaryLocationOpensTheMainPager() {
        PreferenceManager.getDefaultSharedPreferences(rule.app).edit().putBoolean("primary_location", true).commit();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), start(activity).getComponent().getClassName());
    }

    @Test
    public void offlineItSaysSoAndStays() {
        rule.server.stop();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(start(activity));
        assertEquals(-1, activity.connectionState);
        assertEquals(rule.app.getString(R.string.no_internet), ((TextView) activity.findViewById(R.id.tvStatus)).getText().toString());
    }
}
