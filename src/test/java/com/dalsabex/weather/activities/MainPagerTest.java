package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class MainPagerTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void showsAPagePerSavedCity() throws Exception {
        rule.save("1", "Zurich", 47.3786, 8.54, true);
        rule.save("2", "Tokyo", 35.6897, 139.6922, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRule.idleUntil(() -> activity.binding.tvTitle.getText().length() > 0);
        assertEquals(2, activity.pagerAdapter.getItemCount());
        assertEquals("Zurich", activity.binding.tvTitle.getText().toString());
        Screens.write(activity, "main");
    }
}
