/*
 * setServiceActive starts or stops the service, checking isServiceRunning first. onCreate
 * publishes the instance in a static field that AlarmReceiver reads and picks the primary city
 * from WeatherCache. Each start promotes the service to foreground at most once, skipped for alarm
 * starts, asks ItemEventBus.loadHourly for the city's time zone with a ServiceCallback, and
 * replaces any pending alarm with one an hour ahead. That alarm reaches AlarmReceiver, which
 * either reloads stale weather or starts this service again with the "alarm" action, closing the
 * cycle.
 */
package com.dalsabex.weather.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import java.util.List;

import app.cache.WeatherCache;

import app.weather.model.City;

import notification.NotificationBuilder;

import com.dalsabex.weather.R;
import com.dalsabex.weather.receivers.AlarmReceiver;

import common.ItemEventBus;

import listeners.ServiceCallback;

/**
 * Foreground service that shows a persistent notification, registers for updates on the primary
 * city's time zone, and re-arms a one-hour alarm to AlarmReceiver on every start.
 */
public class NotificationService extends Service {
    /**
     * Set in onCreate; AlarmReceiver dereferences it only after confirming the service runs.
     */
    public static NotificationService instance;

    /**
     * Stays null until a favourite city exists in the cache.
     */
    public City referenceCity;
    /**
     * Non-null means startForeground has already been called, so later starts leave the
     * notification alone.
     */
    public Notification foregroundNotification;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused; the service is only ever started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        loadCurrentLocation();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as delivered when a START_STICKY service is recreated, counts as a
        // non-alarm start.
        boolean fromAlarm = (intent != null) && (intent.getAction() != null) && intent.getAction().equals("alarm");

        // A start through startForegroundService must call startForeground promptly, and
        // setServiceActive sends such starts with no action.
        if (!fromAlarm && foregroundNotification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                foregroundNotification = buildNotification();
                // API 30 and later take the explicit service type; both branches use the same
                // notification id so the notification is shared.
                startForeground(271296, foregroundNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE);
            } else {
                foregroundNotification = buildNotification();
                startForeground(271296, foregroundNotification);
            }
        }

        // Retries the cache lookup in case a favourite was added after onCreate found none.
        if (referenceCity == null) {
            loadCurrentLocation();
        }

        // With no primary city cached yet, the notification keeps its default text.
        if (referenceCity != null) {
            ItemEventBus.loadHourly(referenceCity.timeZoneName, true, new ServiceCallback(this));
        }

        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        // Request code 0 and an identical intent give the same PendingIntent each time, so cancel
        // below removes the previously armed alarm; Android 12 and later require a mutability
        // flag.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // 1000 * 3600 = 3,600,000 ms, one hour, which fits in int before widening.
            long fireTime = System.currentTimeMillis() + 1000 * 3600;
            alarmManager.cancel(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 this variant still fires while the device idles in Doze.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireTime, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, fireTime, pendingIntent);
            }
        }

        return START_STICKY;
    }

    /**
     * On API 26 and later the channel must exist before posting; creating it again with the same
     * id does not reset user settings. The id matches the one passed to NotificationBuilder.
     */
    public final Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = "com.dalsabex.weather.service";
            final String channelName = "Weather Service Channel";

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("See your primary location weather information as a notification");
            channel.enableLights(false);
            channel.enableVibration(false);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        int icon = R.mipmap.ic_launcher;

        NotificationBuilder builder = new NotificationBuilder(getApplicationContext(), "com.dalsabex.weather.service");
        builder.notification.icon = icon;
        builder.category = Notification.CATEGORY_SERVICE;
        builder.setContentText("Weather is currently active in background");

        return builder.build();
    }

    /**
     * If several cached cities are primary, the last one wins. If none is primary, referenceCity
     * keeps its previous value.
     */
    public final void loadCurrentLocation() {
        WeatherCache cache = WeatherCache.getInstance(this);
        List<City> allCities = cache.getAllEntries();

        for (City city : allCities) {
            if (city.isFavorite) {
                this.referenceCity = city;
            }
        }
    }

    public static boolean isServiceRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on fully qualified class name, so any running entry for this class counts.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotificationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void setServiceActive(Context context, boolean isActive) {
        final Intent notificationServiceIntent = new Intent(context, NotificationService.class);

        // Start and stop are each sent only when they change the running state, so repeated calls
        // are no-ops.
        if (isActive && !isServiceRunning(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(notificationServiceIntent);
            } else {
                context.startService(notificationServiceIntent);
            }
        } else if (!isActive && isServiceRunning(context)) {
            context.stopService(notificationServiceIntent);
        }
    }

}
