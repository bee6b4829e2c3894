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
	public final void onClick(View View)
	{
		WeatherActivity activity = this.activity;
		// Every click requests a refresh with the flag set to true.
		activity.setSearchMode(true);
	}
}
