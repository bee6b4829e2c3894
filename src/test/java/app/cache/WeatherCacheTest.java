/*
 * Checks the city table: what comes back before any write, that every City field survives a save
 * and a read, and that updateEntry changes only rows that already exist. Each test resets the
 * static instance so it starts from a new database in a new sandbox application.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.weather.model.City;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherCacheTest {

    private WeatherCache cache;

    @Before
    public void open() {
        // Clearing the static singleton first makes getInstance build a cache on this test's
        // application instead of reusing a previous one.
        WeatherCache.instance = null;
        cache = WeatherCache.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Fills every column, including non-ASCII names and a JSON string, so a read can show exact
     * round-tripping.
     */
    static City city(String id, boolean favorite) {
        City city = new City();
        city.cityId = id;
        city.cityName = "Zürich";
        city.asciiName = "Zurich";
        city.adminName = "Zürich";
        city.capital = "admin";
        city.country = "Switzerland";
        city.latitude = "47.3786";
        city.longitude = "8.54";
        city.timeZoneName = "{\"timezone\":\"Europe/Zurich\"}";
        city.updatedAt = 1700000000000L;
        city.isFavorite = favorite;
        return city;
    }

    @Test
    public void readsNothingBeforeTheTableExists() {
        // An empty list, not an exception, is expected when no table exists yet.
        assertTrue(cache.getAllEntries().isEmpty());
    }

    @Test
    public void savesEveryColumnAndKeepsOneRowPerId() {
        assertTrue(cache.saveEntry(city("1", true)));
        assertTrue(cache.saveEntry(city("2", false)));
        City again = city("1", false);
        again.cityName = "Other";
        // saveEntry returns true for an id already stored, yet the row keeps its first values. The
        // asserts below still read Zürich and favorite true, not Other and false.
        assertTrue(cache.saveEntry(again));

        // Rows come back in insertion order: id 1 first, then id 2.
        List<City> cities = cache.getAllEntries();
        assertEquals(2, cities.size());
        City read = cities.get(0);
        assertEquals("1", read.cityId);
        assertEquals("Zurich", read.asciiName);
        assertEquals("Zürich", read.cityName);
        assertEquals("Zürich", read.adminName);
        assertEquals("admin", read.capital);
        assertEquals("Switzerland", read.country);
        assertEquals("47.3786", read.latitude);
        assertEquals("8.54", read.longitude);
        assertEquals("{\"timezone\":\"Europe/Zurich\"}", read.timeZoneName);
        assertEquals(1700000000000L, read.updatedAt);
        assertTrue(read.isFavorite);
        assertFalse(cities.get(1).isFavorite);
    }

    @Test
    public void updatesAnExistingEntryOnly() {
        cache.saveEntry(city("1", false));
        City changed = city("1", true);
        changed.timeZoneName = "{}";
        changed.updatedAt = 5L;
        assertTrue(cache.updateEntry(changed));
        // An id with no row returns false, so updateEntry never inserts.
        assertFalse(cache.updateEntry(city("9", false)));

        City read = cache.getAllEntries().get(0);
        assertEquals("{}", read.timeZoneName);
        assertEquals(5L, read.updatedAt);
        // The update rewrote timeZoneName, updatedAt and the favorite flag together.
        assertTrue(read.isFavorite);
    }
}
