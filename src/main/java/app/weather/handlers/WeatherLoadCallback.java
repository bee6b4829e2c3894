package app.weather.handlers;

import android.app.Activity;
import android.widget.Toast;

import app.cache.WeatherCache;

import app.weather.model.City;
import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.WeatherActivity;
import common.CityLoader;

/**
 * Receives the result of loading a city. On failure, it clears the loading state and shows the
 * response error toast. On success, it stores the value as the city's time zone name, stamps the
 * update time, saves the city, reloads the list, leaves search mode and broadcasts the change.
 */
public final class WeatherLoadCallback implements CityLoader.LoadCallback
{
	public final WeatherActivity activity;
	public final City city;
	
	public WeatherLoadCallback(WeatherActivity activity, City city)
	{
		this.activity = activity;
		this.city = city;
	}
	
	@Override
	public final void onFailed()
	{
		WeatherActivity activity = this.activity;
		// Both results switch to the UI thread, so they can be delivered from a worker thread.
		this.activity.runOnUiThread(() ->
		{
			activity.setLoadingState(false);
			Toast.makeText(activity, R.string.response_error, Toast.LENGTH_LONG).show();
		});
	}
	
	@Override
	public final void onLoaded(String value)
	{
		Activity activity = this.activity;
		City city = this.city;
		activity.runOnUiThread(() ->
		{
			city.timeZoneName = value;
			city.updatedAt = System.currentTimeMillis();
			WeatherCache.getInstance(activity).saveEntry(city);
			this.activity.loadCities();
			this.activity.setSearchMode(false);
			this.activity.sendUpdateCitiesBroadcast();
		});
	}
}
