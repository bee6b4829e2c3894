package app.weather;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalsabex.weather.R;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Performs a blocking network check and delivers the result on the looper of the thread that built
 * the checker.
 */
public final class InternetChecker{
        /**
         * The checker must be built on a thread that has a Looper, because results are posted
         * through this handler.
         */
        public final Handler mainHandler = new Handler(Looper.myLooper());

        public interface Callback{
        }

        /**
         * Opens a network connection, so it must run off the main thread. Every path posts exactly
         * one result.
         */
        public static void checkConnection(InternetChecker checker, Context context, Callback callback) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean online = false;
            if(manager != null){
                // Before Q, any connected network counts as online. From Q on, only the active
                // network with internet capability counts, and no active network means offline.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    for (Network network : manager.getAllNetworks()) {
                        NetworkInfo nInfo = manager.getNetworkInfo(network);
                        if (nInfo != null && nInfo.isConnected()) {
                            online = true;
                            break;
                        }
                    }
                }else {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                    online = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }

            if(online){
                HttpsURLConnection connection = null;
                try {
                    // The check passes only on a 204 response with an empty body. A portal or
                    // proxy that answers with a page counts as offline.
                    // The address is the setting "connectivity_check_url", by default the string
                    // resource of that name.
                    connection = (HttpsURLConnection) (new URL(PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("connectivity_check_url", context.getString(R.string.connectivity_check_url)))
                            .openConnection());
                    connection.setRequestProperty("User-Agent", "Android");
                    connection.setRequestProperty("Connection", "close");
                    // Only the connect timeout is set to 1000 ms. Reading the response uses the
                    // default timeout.
                    connection.setConnectTimeout(1000);
                    connection.connect();
                    checker.postResult(callback,connection.getResponseCode() == 204 &&
                            connection.getContentLength() == 0);
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    checker.postResult(callback,false);
                    if(connection != null) connection.disconnect();
                }
            }else{
                checker.postResult(callback,false);
            }
        }

        /**
         * Posts the result of the {@link #checkConnection} method to the handler.
         *
         * <p>If the {@code callback} is {@code null}, then it does nothing.</p>
         *
         * @param callback An instance of a {@link Callback} or {@code null}.
         * @param online The result of the connectivity check.
         */
        public final void postResult(final Callback callback, final boolean online) {
            if (callback == null) {
                return;
            }
            mainHandler.post(new ConnectivityUpdate(callback,online));
        }
}
