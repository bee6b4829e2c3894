package app.weather.handlers;

import android.content.Intent;
import android.view.View;

import com.dalsabex.weather.activities.PrivacyPolicyActivity;
import com.dalsabex.weather.activities.SettingsActivity;

public final class PrivacyPolicyOpenListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public PrivacyPolicyOpenListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsActivity activity = this.activity;
		
		Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
		// The selected state of the settings root view is sent as the isNight extra for the
		// policy screen.
		intent.putExtra("isNight", activity.binding.rootView.isSelected());
		activity.startActivity(intent);
	}
}
