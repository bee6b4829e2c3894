/*
 * A click callback that opens SettingsActivity from the cities list, passing as isNight whether
 * the list's root view is selected.
 */
package app.weather.handlers;

import android.content.Intent;
import android.view.View;

import actions.ActionDispatcher;
import com.dalsabex.weather.activities.SettingsActivity;
import com.dalsabex.weather.activities.WeatherActivity;

/**
 * The cities list's settings icon: opens the settings in the list's day or night look.
 */
public final class AddCityAction implements ActionDispatcher.ClickCallback
{
	public final WeatherActivity activity;
	
	public AddCityAction(WeatherActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onAction(View view)
	{
		Intent intent = new Intent(activity, SettingsActivity.class);
		// The root view's selected state is the only night flag this class reads, so it must be
		// set before the click.
		intent.putExtra("isNight", activity.binding.rootView.isSelected());
		activity.startActivity(intent);
	}
}
