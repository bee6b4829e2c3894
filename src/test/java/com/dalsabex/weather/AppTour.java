/*
 * Drives each screen by clicking its real views. next() then catches the activity that click
 * started, builds it from that very intent, and waits with AppRule.idleUntil() before each capture
 * so asynchronous loads have finished. Robolectric records started activities instead of launching
 * them, so every step goes through next(); dialog() does the same for dialogs.
 */
package com.dalsabex.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.weather.activities.LauncherActivity;
import com.dalsabex.weather.activities.LocationActivity;
import com.dalsabex.weather.activities.MainActivity;
import com.dalsabex.weather.activities.MapActivity;
import com.dalsabex.weather.activities.PrivacyPolicyActivity;
import com.dalsabex.weather.activities.SettingsActivity;
import com.dalsabex.weather.activities.WeatherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.weather.adapter.WeatherAdapter;
import app.weather.detail.WeatherFragment;

/**
 * The start command: runs the app from its launcher activity the way a user goes through it, with
 * the weather service stand-in and a device location near Zurich, and writes each screen to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppTour {
    @Rule
    public final AppRule rule = new AppRule();

    <T extends Activity> T next(Class<T> type) {
        // peek leaves the intent queued; the get call below then removes it, so the next step
        // waits for a new one.
        AppRule.idleUntil(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(rule.app).getNextStartedActivity();
        // Fails with the intent's text when the app opened a different screen than the tour
        // expects.
        if (!intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError(intent.toString());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void dialog(String name) {
        // Checking isShowing keeps an earlier, dismissed dialog from ending the wait, since
        // getLatestDialog() can still return it.
        AppRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.write(dialog.getWindow().getDecorView(), name);
        // Dismissed, not confirmed, so the city stays saved and the units stay unchanged.
        dialog.dismiss();
    }

    @Test
    public void tour() {
        // The location screen saves the city nearest this fix as the primary one.
        rule.deviceAt(47.37, 8.55);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Screens.write(launcher, "01-launcher");
        LocationActivity location = next(LocationActivity.class);
        Screens.write(location, "02-location");
        location.btnAction.performClick();
        // Captured right after the click, while the fetch is still under way.
        Screens.write(location, "03-location-wait");

        MainActivity main = next(MainActivity.class);
        Screens.write(main, "04-main");
        WeatherFragment page = (WeatherFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Scrolls 800 px past the top of the first details container so the lower detail cards are
        // in the shot.
        page.binding.scrollPanel.scrollTo(0, page.binding.detailsPanel.container0.getTop() + 800);
        Screens.write(main, "05-main-details");

        main.binding.tvCities.performClick();
        WeatherActivity cities = next(WeatherActivity.class);
        // Waits for the search icon to be activated before clicking it, as CitiesTest also does.
        AppRule.idleUntil(() -> cities.binding.ivSearch.isActivated());
        Screens.write(cities, "06-cities");
        cities.binding.ivSearch.performClick();
        cities.binding.etSearch.setText("tok");
        // "tok" has to match at least one city before row 0 can be tapped.
        AppRule.idleUntil(() -> !cities.filteredCities.isEmpty());
        Screens.write(cities, "07-search");
        shadowOf(cities.binding.lv).performItemClick(0);
        // Two cities are expected: the primary one from the location step and the one just picked,
        // which sits at position 1.
        AppRule.idleUntil(() -> cities.allCities.size() == 2);
        Screens.write(cities, "08-cities-added");

        RecyclerView list = cities.binding.rv;
        WeatherAdapter.CityViewHolder tokyo = (WeatherAdapter.CityViewHolder) list.findViewHolderForAdapterPosition(1);
        tokyo.binding.ivNavigation.performClick();
        MapActivity map = next(MapActivity.class);
        AppRule.idleUntil(() -> map.locationTracker != null && map.locationTracker.marker != null);
        Screens.write(map, "09-map");
        tokyo.binding.ivDelete.performClick();
        dialog("10-remove-city");

        // The main activity object is still alive under Robolectric, so its settings button can be
        // clicked after the other screens.
        main.binding.tvSettings.performClick();
        SettingsActivity settings = next(SettingsActivity.class);
        Screens.write(settings, "11-settings");
        settings.binding.containerTemperature.performClick();
        dialog("12-units");
        settings.binding.tvPrivacy.performClick();
        Screens.write(next(PrivacyPolicyActivity.class), "13-privacy");
    }
}
