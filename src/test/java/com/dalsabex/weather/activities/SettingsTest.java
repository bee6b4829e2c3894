/*
 * Tests SettingsActivity and the background parts it controls. Unit rows open single-choice
 * dialogs whose picked index is stored in the default shared preferences, and the links start
 * external intents. The notification switch starts NotificationService, which posts a foreground
 * notification built from the primary city's stored forecast and schedules an alarm.
 * AlarmReceiver, run by hand here, refreshes stale data and restarts the service only when online.
 */
package com.dalsabex.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalsabex.weather.AppRule;
import com.dalsabex.weather.R;
import com.dalsabex.weather.receivers.AlarmReceiver;
import com.dalsabex.weather.services.NotificationService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.cache.WeatherCache;
import app.weather.model.City;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final AppRule rule = new AppRule();

    SettingsActivity open() {
        // Opened with isNight true so the flag passed on to the privacy page can be checked.
        return Robolectric.buildActivity(SettingsActivity.class, new Intent().putExtra("isNight", true)).setup().get();
    }

    @Test
    public void eachUnitRowStoresAndShowsTheChoice() {
        SettingsActivity activity = open();
        // rows, labels, keys and last are parallel arrays; entry i of each must describe the same
        // setting.
        RelativeLayout[] rows = {activity.binding.containerTemperature, activity.binding.containerWindSpeed,
                activity.binding.containerPrecipitation, activity.binding.containerVisibility, activity.binding.containerPressure};
        TextView[] labels = {activity.binding.tvTemperature, activity.binding.tvWindSpeed, activity.binding.tvPrecipitation,
                activity.binding.tvVisibility, activity.binding.tvPressure};
        String[] keys = {"temp_unit", "wind_speed", "precipitation_unit", "visibility_unit", "pressure_unit"};
        // The unit shown after picking the last option in each dialog.
        String[] last = {"°F", "m/s", "in", "mile", "inHg"};
        for (int i = 0; i < 5; i++) {
            rows[i].performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Picks the last choice whatever the list length, so index count - 1 must be what gets
            // stored.
            int count = dialog.getListView().getAdapter().getCount();
            shadowOf(dialog.getListView()).performItemClick(count - 1);
            assertEquals(count - 1, PreferenceManager.getDefaultSharedPreferences(rule.app).getInt(keys[i], 0));
            assertEquals(last[i], labels[i].getText().toString());
        }
    }

    @Test
    public void shareRateAndPrivacyOpenTheirPages() {
        SettingsActivity activity = open();
        activity.binding.tvShare.performClick();
        // Share goes through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.binding.tvRate.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.dalsabex.weather",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.tvPrivacy.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertTrue(privacy.getBooleanExtra("isNight", false));
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        // The policy page is a bundled asset shown in a WebView.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.findViewById(R.id.ivBack).performClick();
        assertTrue(policy.isFinishing());
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSwitchRunsTheWeatherNotification() throws Exception {
        // Started before any city exists, the service falls back to a generic foreground text.
        NotificationService beforeAnyCity = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        assertEquals("Weather is currently active in background",
                shadowOf(beforeAnyCity).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        City zurich = rule.save("1", "Zurich", 47.3786, 8.54, true);
        SettingsActivity activity = open();
        activity.binding.swNotification.setChecked(true);
        // Turning the switch on starts the service; the intent is kept so the service can be
        // started from it under Robolectric below.
        Intent start = shadowOf(rule.app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // A newly opened settings screen still shows the switch on, so the choice was stored.
        assertTrue(open().binding.swNotification.isChecked());

        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        JSONObject hour = new JSONObject(zurich.timeZoneName).getJSONArray("hourly").getJSONObject(0);
        // Looks up the notification by the id the service posts it under.
        Notification notification = shadowOf((NotificationManager) rule.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(271296);
        // The text is the rounded first hourly temperature, a degree sign, a space and the
        // description, for example "19° clear sky".
        assertEquals(Math.round(hour.getDouble("temp")) + "° " + hour.getJSONArray("weather").getJSONObject(0).getString("description"),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        AlarmManager alarms = (AlarmManager) rule.app.getSystemService(Context.ALARM_SERVICE);
        // The next alarm is due about one hour out: 3,600,000 ms is 60 minutes, and the lower
        // bound of 3,500,000 ms leaves 100 s for the test to run.
        long in = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(in > 3500000 && in <= 3600000);
    }

    @Test
    public void theAlarmFetchesStaleDataAndRestartsTheServiceOnlyOnline() throws Exception {
        City zurich = rule.save("1", "Zurich", 47.3786, 8.54, true);
        // Moved nine hours back, 9 × 3600 × 1000 = 32,400,000 ms, to make the entry stale.
        zurich.updatedAt = System.currentTimeMillis() - 9 * 3600 * 1000L;
        WeatherCache.getInstance(rule.app).updateEntry(zurich);
        // Created so that NotificationService.instance exists for the last step.
        Robolectric.buildService(NotificationService.class).create();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(rule.app, NotificationService.class);
        // Makes the activity manager report NotificationService as running.
        shadowOf((ActivityManager) rule.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        rule.online(false);
        new AlarmReceiver().onReceive(rule.app, new Intent());
        // Offline, the receiver starts nothing.
        assertNull(shadowOf(rule.app).getNextStartedService());

        rule.online(true);
        new AlarmReceiver().onReceive(rule.app, new Intent());
        AppRule.idleUntil(() -> shadowOf(rule.app).peekNextStartedService() != null);
        // Online, the service is restarted with action "alarm", and the stale entry was refreshed
        // within the last minute.
        assertEquals("alarm", shadowOf(rule.app).getNextStartedService().getAction());
        assertTrue(System.currentTimeMillis() - WeatherCache.getInstance(rule.app).getAllEntries().get(0).updatedAt < 60000);

        // Makes the service's reference city stale again while the server is down, so the refresh
        // fails.
        NotificationService.instance.referenceCity.updatedAt = 0;
        rule.server.stop();
        new AlarmReceiver().onReceive(rule.app, new Intent());
        AppRule.idleUntil(() -> shadowOf(rule.app).peekNextStartedService() != null);
        // Even with the fetch failing, the service is still restarted with the alarm action.
        assertEquals("alarm", shadowOf(rule.app).getNextStartedService().getAction());
    }
}
