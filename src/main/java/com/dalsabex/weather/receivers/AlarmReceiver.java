/*
 * Handles the alarm broadcast that NotificationService arms for an hour ahead, and acts only while
 * the device is connected and that service is running. It reads the primary city from the
 * service's static instance, then either reloads that city's weather through CityLoader when the
 * stored data is over eight hours old, or sends the "alarm" action back to the service so it
 * reloads hourly data and re-arms the next alarm.
 */
package com.dalsabex.weather.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.weather.model.City;

import com.dalsabex.weather.services.NotificationService;

import common.CityLoader;

import callbacks.WeatherCallback;

import common.ConnectionUtils;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Stored from onReceive so the no-argument startNotificationService can reach a context.
     */
    public Context context;

    @Override
    public final void onReceive(Context c, Intent intent) {
        context = c;

        if (context == null) return;

        boolean connected = ConnectionUtils.isConnected(context);
        boolean isServiceRunning = NotificationService.isServiceRunning(context);

        if (!connected || !isServiceRunning) {
            return;
        }

        // Reading the static instance is only reached after isServiceRunning returned true.
        City referenceCity = NotificationService.instance.referenceCity;

        if (referenceCity == null) {
            return;
        }

        // Age in milliseconds: updatedAt nine hours back gives 32,400,000, above the 28,800,000
        // threshold, so the city is reloaded.
        long oldTimestamp = System.currentTimeMillis() - referenceCity.updatedAt;
        // Stored weather is reloaded once it is older than eight hours
        long threshold = (long) 480 * 60 * 1000;

        if (oldTimestamp > threshold) {
            if(context != null) {

                String cityLatitude = referenceCity.latitude;
                String cityLongitude = referenceCity.longitude;

                // Both strings must be present and parse as decimals, as Double.parseDouble throws
                // on other text.
                if (cityLatitude != null && cityLongitude != null && !cityLatitude.isEmpty() && !cityLongitude.isEmpty()) {
                    double latitude = Double.parseDouble(cityLatitude);
                    double longitude = Double.parseDouble(cityLongitude);

                    CityLoader loader = new CityLoader();
                    loader.context = context;
                    // This receiver and the city go to WeatherCallback together, so whatever runs
                    // on completion can reach both.
                    loader.load(latitude, longitude, new WeatherCallback(this, referenceCity));
                }
            }
        } else {
            startNotificationService();
        }

    }

    public final void startNotificationService() {
        if (context == null) return;
        final Intent notificationServiceIntent = new Intent(context, NotificationService.class);
        // The "alarm" action makes onStartCommand skip the foreground promotion, which a plain
        // startService does not require.
        notificationServiceIntent.setAction("alarm");
        context.startService(notificationServiceIntent);
    }
}
