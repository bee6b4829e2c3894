package app.weather.detail;

import app.cache.WeatherCache;

/**
 * Stores the loaded time zone on the city and reloads once the cache entry is updated
 */
public final class RecordUpdateRunnable implements Runnable {
    public final LoadCallbackImpl owner;
    public final String value;

    @Override
    public final void run() {
        owner.owner.weather.timeZoneName = value;
        owner.owner.weather.updatedAt = System.currentTimeMillis();
        // Reload only when the cache accepts the update; on a false result the fields stay set but
        // the screen does not refresh.
        boolean result = WeatherCache.getInstance(owner.owner.activity).updateEntry(owner.owner.weather);
        if (result) {
            owner.owner.reload();
        }
    }

    public RecordUpdateRunnable(LoadCallbackImpl owner, String value) {
        this.owner = owner;
        this.value = value;
    }
}
