/*
 * Checks MainActivity's pager over two saved cities. open() saves Zurich as primary plus Tokyo,
 * builds the activity and waits for the title, which is filled from the current page once the
 * pages load. Tests then turn the pager directly, through a returned activity result, or reload it
 * with an "updateCities" broadcast.
 */
package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalsabex.weather.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPagerTest {
    @Rule
    public final AppRule rule = new AppRule();
    MainActivity activity;

    @Before
    public void open() throws Exception {
        rule.save("1", "Zurich", 47.3786, 8.54, true);
        rule.save("2", "Tokyo", 35.6897, 139.6922, false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRule.idleUntil(() -> activity.binding.tvTitle.getText().length() > 0);
    }

    @Test
    public void showsAPagePerSavedCityTitledByThePage() {
        assertEquals(2, activity.pagerAdapter.getItemCount());
        assertEquals("Zurich", activity.binding.tvTitle.getText().toString());
        // containsItem takes an item id; with FragmentStateAdapter's default position ids only 0
        // and 1 would exist, so a present id 2 shows the adapter assigns ids of its own.
        assertTrue(activity.pagerAdapter.containsItem(2));
        // false turns the page without a smooth scroll; the title follows asynchronously.
        activity.binding.viewPager.setCurrentItem(1, false);
        AppRule.idleUntil(() -> activity.binding.tvTitle.getText().toString().equals("Tokyo"));
    }

    @Test
    public void theButtonsOpenTheCitiesAndTheSettingsInTheNightLook() {
        // With isDay false, both buttons must pass isNight true.
        activity.isDay = false;
        activity.binding.tvCities.performClick();
        Intent cities = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), cities.getComponent().getClassName());
        assertTrue(cities.getBooleanExtra("isNight", false));
        activity.binding.tvSettings.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("isNight", false));
    }

    @Test
    public void aPickedCityTurnsThePager() {
        activity.binding.tvCities.performClick();
        // Feeds back the result the cities screen returns for a tapped row, position 1.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("position", 1));
        // The pager turns as soon as the result is received, without idling.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void updatedCitiesReloadThePages() throws Exception {
        // Saved before the broadcast so the reload finds three cities.
        rule.save("3", "Lima", -12.06, -77.0375, false);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("updateCities"));
        AppRule.idleUntil(() -> activity.pagerAdapter.getItemCount() == 3);
    }
}
