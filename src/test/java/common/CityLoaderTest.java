/*
 * Tests CityLoader against a local WeatherServer that each test starts, has the application trust
 * and point at, and stops afterwards. load() gives the loader the application as context, starts
 * one request and blocks on a one-count latch that either callback releases, so each test can then
 * inspect response or failed.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class CityLoaderTest {

    private WeatherServer server;
    private final CountDownLatch done = new CountDownLatch(1);
    private String response;
    private boolean failed;

    private final CityLoader.LoadCallback callback = new CityLoader.LoadCallback() {
        @Override
        public void onLoaded(String body) {
            response = body;
            done.countDown();
        }

        @Override
        public void onFailed() {
            failed = true;
            done.countDown();
        }
    };

    @Before
    public void startService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = WeatherServer.start();
        server.trust();
        server.pointAt(app);
    }

    @After
    public void stopService() {
        server.stop();
    }

    private void load(double lat, double lon) throws InterruptedException {
        CityLoader loader = new CityLoader();
        loader.context = RuntimeEnvironment.getApplication();
        loader.load(lat, lon, callback);
        // Fails the test instead of hanging if no callback arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void fetchesTheForecastOfAPlace() throws Exception {
        load(47.3786, 8.54);
        JSONObject forecast = new JSONObject(response);
        assertEquals("Etc/GMT-1", forecast.getString("timezone"));
        assertEquals(48, forecast.getJSONArray("hourly").length());
        assertEquals(8, forecast.getJSONArray("daily").length());
        JSONObject current = forecast.getJSONObject("current");
        // The current block's epoch seconds must put sunrise before sunset.
        assertTrue(current.getLong("sunrise") < current.getLong("sunset"));
    }

    @Test
    public void failsWhenTheServiceIsDown() throws Exception {
        // Stopping the server after setup makes the request itself fail, so onLoaded never runs
        // and response stays null.
        server.stop();
        load(47.3786, 8.54);
        assertTrue(failed);
        assertNull(response);
    }

    @Test
    public void failsOnAnErrorStatus() throws Exception {
        // Latitude 95 is outside -90 to 90, so the server answers with an error status, which the
        // loader must report through onFailed.
        load(95, 8.54);
        assertTrue(failed);
    }
}
