/*
 * Opens the settings unit dialog for type 3, which UnitDialogClickListener stores under
 * "visibility_unit".
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

public final class VisibilityUnitListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public VisibilityUnitListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsActivity activity = this.activity;
		activity.showUnitDialog(3);
	}
}
