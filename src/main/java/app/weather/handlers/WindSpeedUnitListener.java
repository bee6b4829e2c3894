/*
 * Opens the settings unit dialog for type 1, which UnitDialogClickListener stores under
 * "wind_speed".
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

public final class WindSpeedUnitListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public WindSpeedUnitListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsActivity activity = this.activity;
		activity.showUnitDialog(1);
	}
}
