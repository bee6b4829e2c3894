/*
 * Sends the add-city button click through the activity's dispatcher as an AddCityAction; when the
 * activity has no dispatcher, the click is dropped.
 */
package app.weather.handlers;

import android.view.View;

import actions.ActionDispatcher;
import com.dalsabex.weather.activities.WeatherActivity;

public final class WeatherAddCityListener implements View.OnClickListener
{
	public final WeatherActivity activity;
	
	public WeatherAddCityListener(WeatherActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeatherActivity activity = this.activity;
		ActionDispatcher dispatcher = activity.dispatcher;
		if (dispatcher != null)
			dispatcher.dispatch(null, new AddCityAction(activity));
	}
}
