package app.weather.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.cache.WeatherCache;
import app.weather.model.City;
import com.dalsabex.weather.activities.LocationActivity;
import com.dalsabex.weather.activities.LocationLoadCallback;
import com.dalsabex.weather.activities.MainActivity;

/**
 * A {@link Runnable} that saves the loaded location to the cache.
 * After saving, the user is routed to {@link MainActivity}.
 */
public final class SaveLocationRunnable implements Runnable
{
	public final LocationLoadCallback owner;
	public final City city;
	public final String label;
	
	public SaveLocationRunnable(LocationLoadCallback owner, City city, String label)
	{
		this.owner = owner;
		this.city = city;
		this.label = label;
	}
	
	@Override
	public final void run()
	{
		LocationLoadCallback callback = owner;
		City city = this.city;
		String label = this.label;
		
		// The label is stored as the time zone name, and the update time is set in epoch
		// milliseconds before saving.
		city.timeZoneName = label;
		city.updatedAt = System.currentTimeMillis();
		
		LocationActivity activity = callback.activity;
		
		WeatherCache cache = WeatherCache.getInstance(activity);
		boolean saved = cache.saveEntry(city);
		
		// If the save fails, nothing else happens: the flag stays unset and the activity stays
		// open.
		if (saved)
		{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
			// primary_location is set to true only after a successful save.
			preferences.edit().putBoolean("primary_location", true).apply();
			
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
