/*
 * Opens the settings unit dialog for type 4, which UnitDialogClickListener stores under
 * "pressure_unit".
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

public final class PressureUnitListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public PressureUnitListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsActivity activity = this.activity;
		activity.showUnitDialog(4);
	}
}
