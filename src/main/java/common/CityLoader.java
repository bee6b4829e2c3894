/*
 * Reads a URL template from default shared preferences, fills in latitude and longitude, and
 * downloads the reply on a new thread. The whole body arrives as text through onLoaded, or
 * onFailed is called. Both callbacks run on that worker thread, so callers must post back to the
 * main thread before touching views.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.dalsabex.weather.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Fetches the forecast response for a place off the main thread. The service URL is the setting
 * "weather_service_url", by default the string resource of that name.
 */
public final class CityLoader {
    public Activity activity;
    public Context context;

    public void load(double lat, double lon, LoadCallback callback) {
        // The activity wins when both are set; one of the two must be non-null.
        Context ctx = activity != null ? activity : context;
        String url = PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString("weather_service_url", ctx.getString(R.string.weather_service_url));
        // The template takes latitude, then longitude. Locale.ROOT keeps a dot as the decimal
        // separator, so %f gives 52.500000, never 52,500000.
        final String address = String.format(Locale.ROOT, url, lat, lon);
        new Thread(() -> {
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any other status, such as 404, leaves body null and ends in onFailed.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                        body = out.toString(StandardCharsets.UTF_8.name());
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An exception on the way also leaves body null. A 200 reply with an empty body still
            // counts as loaded, with an empty string.
            if (body != null) callback.onLoaded(body);
            else callback.onFailed();
        }).start();
    }

    public interface LoadCallback {
        void onLoaded(String response);

        void onFailed();
    }
}
