/*
 * Gives the settings back button the same effect as the system back action by calling
 * onBackPressed.
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

public final class SettingsBackListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public SettingsBackListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsActivity activity = this.activity;
		activity.onBackPressed();
	}
}
