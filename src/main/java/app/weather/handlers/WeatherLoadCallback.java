package app.weather.handlers;

import android.app.Activity;

import app.weather.model.City;
import com.dalsabex.weather.activities.WeatherActivity;
import common.CityLoader;

/**
 * Load callback for one city of a WeatherActivity.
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
		// Called on the thread that reports the failure, not inside runOnUiThread.
		activity.setLoading(false);
		this.activity.runOnUiThread(() ->
		{
		
		});
	}
	
	@Override
	public final void onLoaded(String value)
	{
		Activity activity = this.activity;
		City city = this.city;
		activity.runOnUiThread(() ->
		{
		
		});
	}
}
