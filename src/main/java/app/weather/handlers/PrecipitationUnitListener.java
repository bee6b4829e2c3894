/*
 * Opens the settings unit dialog for type 2, which UnitDialogClickListener stores under
 * "precipitation_unit".
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

public final class PrecipitationUnitListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public PrecipitationUnitListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsActivity activity = this.activity;
		activity.showUnitDialog(2);
	}
}
