/*
 * A click handler that opens the running app's listing through an ACTION_VIEW intent.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalsabex.weather.activities.SettingsActivity;

/**
 * Opens the app's store page.
 */
public final class RateListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public RateListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id is read from getPackageName at click time.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
