/*
 * Opens the system share chooser with a plain-text subject and message. The message ends with the
 * app's own package name, so the shared link names whichever build is installed.
 */
package app.weather.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

public final class ShareListener implements View.OnClickListener
{
	public final SettingsActivity activity;
	
	public ShareListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		Context context = this.activity;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Weather - iOS Style Forecast");
		String text = "Download Weather - iOS Style Forecast app and get your location weather information in seconds, Download Now : https://play.google.com/store/apps/details?id="
			+ context.getPackageName();
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser shows the picker on every share instead of using a remembered default app.
		context.startActivity(Intent.createChooser(intent, "Share via"));
	}
}
