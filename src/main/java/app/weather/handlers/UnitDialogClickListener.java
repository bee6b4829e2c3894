/*
 * Saves the index chosen in a unit dialog under the preference for this listener's unit type, then
 * refreshes the settings labels and closes the dialog. The unit types map to keys as 0 temp_unit,
 * 1 wind_speed, 2 precipitation_unit, 3 visibility_unit and 4 pressure_unit.
 */
package app.weather.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalsabex.weather.activities.SettingsActivity;

public final class UnitDialogClickListener implements DialogInterface.OnClickListener
{
	public final SettingsActivity activity;
	/**
	 * A unit type outside 0 to 4 stores nothing, but the labels are still refreshed and the dialog
	 * is still dismissed.
	 */
	public final int unit;
	
	public UnitDialogClickListener(SettingsActivity activity, int unit)
	{
		this.activity = activity;
		this.unit = unit;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		SettingsActivity activity = this.activity;
		int unit = this.unit;
		// Stores the chosen index under the preference of the dialog's unit type
		switch (unit)
		{
			// which is the tapped item's index; for example, the third choice stores 2.
			case 0:
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
				preferences.edit().putInt("temp_unit", which).apply();
				break;
			
			case 1:
				preferences = PreferenceManager.getDefaultSharedPreferences(activity);
				preferences.edit().putInt("wind_speed", which).apply();
				break;
			
			case 2:
				preferences = PreferenceManager.getDefaultSharedPreferences(activity);
				preferences.edit().putInt("precipitation_unit", which).apply();
				break;
			
			case 3:
				preferences = PreferenceManager.getDefaultSharedPreferences(activity);
				preferences.edit().putInt("visibility_unit", which).apply();
				break;
			
			case 4:
				preferences = PreferenceManager.getDefaultSharedPreferences(activity);
				preferences.edit().putInt("pressure_unit", which).apply();
				break;
		}
		
		// apply updates the in-memory preferences at once, so updateUnitLabels sees the new value
		// before the disk write finishes.
		activity.updateUnitLabels();
		dialog.dismiss();
	}
}
