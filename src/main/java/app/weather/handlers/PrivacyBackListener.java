/*
 * Gives the policy screen's back button the same effect as the system back action by calling
 * onBackPressed.
 */
package app.weather.handlers;

import android.view.View;

import com.dalsabex.weather.activities.PrivacyPolicyActivity;

public final class PrivacyBackListener implements View.OnClickListener
{
	public final PrivacyPolicyActivity activity;
	
	public PrivacyBackListener(PrivacyPolicyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		PrivacyPolicyActivity activity = this.activity;
		activity.onBackPressed();
	}
}
