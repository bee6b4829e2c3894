/*
 * Gives each Robolectric test a fresh app state and a running WeatherServer. before() clears the
 * static caches, starts the server, points the app at it and turns the network on; after() stops
 * whichever server rule.server holds at that point. The helpers rely on that order: save() fetches
 * through the app's CityLoader, so the server must be up. idleUntil() is how tests wait for the
 * app's background threads and main-thread callbacks.
 */
package com.dalsabex.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.cache.WeatherCache;
import app.weather.CityCache;
import app.weather.model.City;
import common.CityLoader;
import server.WeatherServer;

/**
 * Starts the weather service stand-in for a test, points the app at it and clears the app's
 * static stores.
 */
public final class AppRule extends ExternalResource {
    /**
     * Set in before(); tests use it instead of calling RuntimeEnvironment themselves.
     */
    public Application app;
    /**
     * Public and writable so a test can swap in a newly started server; after() stops the one held
     * then.
     */
    public WeatherServer server;

    @Override
    protected void before() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The caches are static and the JVM is shared across tests, so without this reset one
        // test's cities would show up in the next.
        WeatherCache.instance = null;
        CityCache.instance = null;
        CityCache.cities.clear();
        server = WeatherServer.start();
        server.trust();
        server.pointAt(app);
        // Every test starts online; SettingsTest switches this off to check the offline path.
        online(true);
    }

    /** Gives the active network internet access, or takes it away. */
    public void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object carries no capabilities, so when online is false the active
        // network is left without internet access.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Turns location on, grants its permissions and gives the device a fix; returns the location manager. */
    public LocationManager deviceAt(double lat, double lng) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Stamped with the current time so the fix counts as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        // Both fine and coarse location are granted, so either permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return locationManager;
    }

    /** A forecast response fetched through the app's own loader. */
    public String fetch(double lat, double lon) throws InterruptedException {
        // The one-element array lets the callback, which may run on another thread, hand the body
        // back; it stays null when onFailed() fires.
        String[] body = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        CityLoader loader = new CityLoader();
        // The loader's context field must be set before load().
        loader.context = app;
        loader.load(lat, lon, new CityLoader.LoadCallback() {
            @Override
            public void onLoaded(String response) {
                body[0] = response;
                done.countDown();
            }

            @Override
            public void onFailed() {
                done.countDown();
            }
        });
        // Fails the test if neither callback arrives within 20 s; a failed load passes this check
        // and returns null.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return body[0];
    }

    /** Saves a city with a fresh forecast from the service. */
    public City save(String id, String name, double lat, double lon, boolean primary) throws InterruptedException {
        City city = new City();
        city.cityId = id;
        city.cityName = name;
        city.asciiName = name;
        city.adminName = name;
        city.country = "Country";
        city.capital = "";
        city.latitude = String.valueOf(lat);
        city.longitude = String.valueOf(lon);
        city.isFavorite = primary;
        // The raw forecast response body is kept in timeZoneName, and the tests later parse that
        // field as JSON.
        city.timeZoneName = fetch(lat, lon);
        // Stamped now so the entry counts as freshly updated; SettingsTest moves it back to make
        // it stale.
        city.updatedAt = System.currentTimeMillis();
        assertTrue(WeatherCache.getInstance(app).saveEntry(city));
        return city;
    }

    /** Runs the main looper, its clock moving on, until the condition holds, for up to 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Times out on the wall clock, not the looper's, because each turn advances the looper
            // by 50 ms while only about 10 ms of real time passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives the app's background threads time to run; idling the looper
                // alone only runs main-thread work.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
