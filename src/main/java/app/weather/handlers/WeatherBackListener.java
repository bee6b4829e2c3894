/*
 * Gives the weather screen's back button the same effect as the system back action by calling
 * onBackPressed.
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.WeatherActivity;

public final class WeatherBackListener implements View.OnClickListener
{
	public final WeatherActivity activity;
	
	public WeatherBackListener(WeatherActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		WeatherActivity activity = this.activity;
		activity.onBackPressed();
	}
}
