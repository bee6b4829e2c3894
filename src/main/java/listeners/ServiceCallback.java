/*
 * Receives parsed hourly items for NotificationService. It builds a notification titled with the
 * service's reference city and showing temperature plus condition, stores it as the service's
 * foreground notification, and posts it.
 */
package listeners;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dalsabex.weather.R;
import com.dalsabex.weather.services.NotificationService;

import app.weather.model.HourlyForecast;
import app.weather.util.WeatherFormat;
import common.ItemEventBus;
import notification.NotificationBuilder;

/**
 * Puts the primary city's current temperature and condition into the service's notification.
 */
public final class ServiceCallback extends ItemEventBus.ForecastCallback {
    public final NotificationService service;

    public ServiceCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onHourlyForecast(HourlyForecast forecast, boolean last) {
        // isRainy marks ItemEventBus's no-data fallback item, and that item leaves the current
        // notification as it is.
        if (forecast.isRainy) return;
        NotificationBuilder builder = new NotificationBuilder(service.getApplicationContext(), "com.dalsabex.weather.service");
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.category = Notification.CATEGORY_SERVICE;
        builder.setContentTitle(service.referenceCity.asciiName);
        builder.setContentText(service.getString(R.string.degree_value,
                WeatherFormat.formatTemperature(service, forecast.temperature)) + " " + forecast.condition.description);
        // Posting under one fixed id replaces the earlier notification, so when a list has several
        // items, the last one stays shown.
        service.foregroundNotification = builder.build();
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(271296, service.foregroundNotification);
    }
}
