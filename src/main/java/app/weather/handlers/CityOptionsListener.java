package app.weather.handlers;

import com.dalsabex.weather.activities.WeatherActivity;
import dialogs.CityOptionsDialog;

/**
 * Options callback for the city at the given position of {@code WeatherActivity}.
 */
public final class CityOptionsListener implements CityOptionsDialog.OptionsCallback
{
	public final WeatherActivity activity;
	/**
	 * Fixed at creation; later changes to the activity's city list do not update it.
	 */
	public final int position;
	
	public CityOptionsListener(WeatherActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}
	
	/**
	 * Removes the city through the activity's dispatcher.
	 */
	@Override
	public final void onRemove()
	{
		if (activity.dispatcher != null)
			activity.dispatcher.dispatch(null, new RemoveCityListener(activity, position));
	}
}
