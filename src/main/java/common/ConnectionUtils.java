/*
 * Two read-only checks: whether the active network offers internet access, and whether the
 * notification preference is on.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;

public final class ConnectionUtils {

    /** Whether the active network reaches the internet. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null capabilities, which the check reports as not
        // connected.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The stored state of the weather notification switch. */
    public static boolean isNotificationEnabled(Context context) {
        // An unset preference counts as off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notification", false);
    }
}
