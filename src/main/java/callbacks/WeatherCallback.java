/*
 * The alarm receiver's loader callback. On success it stamps the city with the current time in
 * milliseconds and writes it through WeatherCache before the service starts. Either way
 * startNotificationService runs exactly once.
 */
package callbacks;

import com.dalsabex.weather.receivers.AlarmReceiver;

import app.cache.WeatherCache;
import app.weather.model.City;
import common.CityLoader;

/**
 * Stores the primary city's new forecast, then restarts the notification service, which sets the
 * next alarm; a failed fetch restarts it with the stored forecast.
 */
public final class WeatherCallback implements CityLoader.LoadCallback {
    public final AlarmReceiver receiver;
    public final City city;

    public WeatherCallback(AlarmReceiver receiver, City city) {
        this.receiver = receiver;
        this.city = city;
    }

    @Override
    public void onLoaded(String response) {
        city.timeZoneName = response;
        // updatedAt is wall-clock milliseconds and is set only here, so a failed fetch leaves the
        // previous stamp.
        city.updatedAt = System.currentTimeMillis();
        // The cache write comes first, so the entry is stored before the service starts.
        WeatherCache.getInstance(receiver.context).updateEntry(city);
        receiver.startNotificationService();
    }

    @Override
    public void onFailed() {
        receiver.startNotificationService();
    }
}
