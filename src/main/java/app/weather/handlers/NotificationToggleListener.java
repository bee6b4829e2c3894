/*
 * Saves the switch state under the "notification" preference, then starts or stops the
 * notification service to match, so both the flag and the service follow each toggle.
 */
package app.weather.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.dalsabex.weather.activities.SettingsActivity;
import com.dalsabex.weather.services.NotificationService;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final SettingsActivity activity;
	
	public NotificationToggleListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		SettingsActivity activity = this.activity;
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// apply updates the in-memory preferences at once and writes them to disk later.
		preferences.edit().putBoolean("notification", isChecked).apply();
		
		NotificationService.setServiceActive(activity, isChecked);
	}
}
