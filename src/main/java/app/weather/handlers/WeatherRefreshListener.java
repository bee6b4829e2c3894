/*
 * Connects a WeatherActivity view to setSearchMode; it holds only the activity and keeps no state
 * between clicks.
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.WeatherActivity;

public final class WeatherRefreshListener implements View.OnClickListener
{
	public final WeatherActivity activity;
	
	public WeatherRefreshListener(WeatherActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		// Every click turns search mode on.
		activity.setSearchMode(true);
	}
}
