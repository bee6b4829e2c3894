/*
 * Runs CityLoadTask against the application's bundled assets and waits for the cache's listener.
 * Then it checks the count and one full record in the static city list. The static list is cleared
 * and the assets are set before the task runs, because the task reads both.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.weather.model.City;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityLoadTaskTest {

    @Test
    public void loadsEveryCityFileThenCallsTheListener() throws Exception {
        CityCache cache = new CityCache();
        // cities is static, so entries from an earlier load would inflate the count.
        CityCache.cities.clear();
        cache.assets = RuntimeEnvironment.getApplication().getAssets();
        // The latch lets the test wait however the listener is reached, for up to 20 seconds.
        CountDownLatch loaded = new CountDownLatch(1);
        cache.setListener(new CityCache.LoadListener() {
            @Override
            public void onLoaded() {
                loaded.countDown();
            }
        });
        new CityLoadTask(cache, 0).run();
        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        assertTrue(cache.loaded);
        // The assets hold 40 cities in all, loaded into the one shared list.
        assertEquals(40, CityCache.cities.size());
        City zurich = CityCache.cities.stream().filter(c -> "Zurich".equals(c.asciiName)).findFirst().get();
        assertEquals("1000030", zurich.cityId);
        assertEquals("Zürich", zurich.cityName);
        assertEquals("47.3786", zurich.latitude);
        assertEquals("8.54", zurich.longitude);
        assertEquals("Switzerland", zurich.country);
        // The Zurich record checks that each asset column maps to its City field.
        assertEquals("admin", zurich.capital);
    }
}
