/*
 * Removes the city at a stored position. It looks up the city's id, checks the entries table for a
 * row with that id and deletes that row. Only when exactly one row was deleted does it drop the
 * item from allCities, notify the adapter and broadcast the city update.
 */
package app.weather.handlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import actions.ActionDispatcher;
import app.cache.WeatherCache;
import app.weather.model.City;
import com.dalsabex.weather.activities.WeatherActivity;

/**
 * Deletes a city from the saved entries and, on success, removes it from the city list.
 */
public final class RemoveCityListener implements ActionDispatcher.ClickCallback
{
	public final WeatherActivity activity;
	public final int position;
	
	public RemoveCityListener(WeatherActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onAction(View view)
	{
		WeatherActivity activity = this.activity;
		
		// Removes the city from the list
		int position = this.position;
		City city = activity.allCities.get(position);
		// The returned cache is not used; the static instance and db fields are read instead, and
		// both must be non-null for anything to be deleted.
		WeatherCache.getInstance(activity);
		String cityId = city.cityId;
		boolean isRemoved = false;
		SQLiteDatabase database = WeatherCache.db;
		if (WeatherCache.instance != null && database != null)
		{
			boolean exists;
			try (Cursor cursor = database.rawQuery("select * from entries where  id=?", new String[]{cityId}))
			{
				// moveToFirst is true only when at least one row matches; a query failure is
				// treated as no row.
				exists = cursor.moveToFirst();
			}
			catch (Exception e)
			{
				Log.d("WeatherCache", "valueExist: value is not exist in table");
				exists = false;
			}
			
			if (exists)
			{
				int deleted = WeatherCache.db.delete("entries", "id=?", new String[]{cityId});
				Log.d("WeatherCache", "deleteSingleRow: result: " + deleted + " row affected");
				// Any other count, e.g. 0 or 2, leaves the list and the adapter unchanged.
				isRemoved = deleted == 1;
			}
			else
			{
				Log.d("WeatherCache", "deleteSingleRow: value not exist");
			}
		}
		
		if (isRemoved && activity.weatherAdapter != null)
		{
			activity.allCities.remove(position);
			activity.weatherAdapter.notifyItemRemoved(position);
			
			activity.sendUpdateCitiesBroadcast();
		}
	}
}
