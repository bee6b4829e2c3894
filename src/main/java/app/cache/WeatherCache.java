/*
 * Keeps a local SQLite table of cities in a private app database named Weather.db, reading rows
 * back as City objects and writing them from City objects. getInstance opens the database once and
 * stores it in a static field that every other method uses, so it must be called first; until then
 * reads return an empty list and writes return false. saveEntry creates the entries table on first
 * use and inserts only ids not yet stored, while updateEntry rewrites only ids already stored.
 * Both map a City to columns through toContentValues.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.weather.model.City;

import java.util.ArrayList;

public final class WeatherCache {

    public static WeatherCache instance = null;
    public static SQLiteDatabase db = null;

    /**
     * Creates the single instance lazily; the context is used only on the first call, and later
     * calls return the same object and ignore their argument.
     */
    public static WeatherCache getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherCache();
            db = context.openOrCreateDatabase("Weather.db", Context.MODE_PRIVATE, null);
        }
        return instance;
    }

    public ArrayList<City> getAllEntries() {
        if (instance == null | db == null) return new ArrayList<>();
        ArrayList<City> cities = new ArrayList<>();
        // Asks sqlite_master whether the entries table exists yet; a returned row means it does,
        // so a fresh database yields an empty list instead of a query error.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'entries'", null);
        if (cursor.moveToFirst()) {
            cursor.close();
            Cursor entries = db.rawQuery("select * from entries", null);
            while (entries.moveToNext()) {
                City city = new City();
                // Columns are read by position, so this order must match the CREATE TABLE in
                // saveEntry: id, city_ascii, city, admin_name, capital, country, lat, lng,
                // response, lastTimestamp, isPrimary.
                city.cityId = entries.getString(0);
                city.asciiName = entries.getString(1);
                city.cityName = entries.getString(2);
                city.adminName = entries.getString(3);
                city.capital = entries.getString(4);
                city.country = entries.getString(5);
                city.latitude = entries.getString(6);
                city.longitude = entries.getString(7);
                city.timeZoneName = entries.getString(8);
                city.updatedAt = entries.getLong(9);
                // isPrimary is stored as the text of a boolean, so only "true" in any letter case
                // reads back as true; any other text, or null, gives false.
                city.isFavorite = Boolean.parseBoolean(entries.getString(10));
                cities.add(city);
            }
            entries.close();
        } else {
            cursor.close();
        }
        return cities;
    }

    public boolean saveEntry(final City city) {
        try {
            if (instance == null | db == null) {
                return false;
            }
            Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'entries'", null);
            if (cursor.moveToFirst()) {
                cursor.close();
                Log.e("WeatherCache", "Table available");
                // A row already stored under this id is left as it is, because saving never
                // overwrites; replacing a stored row goes through updateEntry.
                Cursor order = db.rawQuery("select * from entries where  id=?", new String[]{city.cityId});
                if (!order.moveToFirst()) {
                    Log.d("WeatherCache", "Entering value in table");
                    ContentValues values = toContentValues(city);
                    db.insert("entries", null, values);
                } else {
                    Log.e("WeatherCache", "Value already in table");
                }
                order.close();
            } else {
                Log.d("WeatherCache", "Creating table...and placing value");
                // The table does not exist yet: create it before the first insert
                if (!(instance == null | db == null)) {
                    // Reached only when sqlite_master lists no entries table; the create that
                    // follows gives the insert below a table to write to.
                    String query = "DROP TABLE IF EXISTS entries";
                    db.execSQL(query);
                    // The response column holds the city's time zone name and lastTimestamp its
                    // update time, as filled by toContentValues.
                    String createQuery = "CREATE TABLE entries (id TEXT PRIMARY KEY,city_ascii TEXT, city TEXT, admin_name TEXT, capital TEXT, country TEXT, lat TEXT, lng TEXT, response TEXT, lastTimestamp LONG, isPrimary TEXT);";
                    db.execSQL(createQuery);
                }
                ContentValues values = toContentValues(city);
                db.insert("entries", null, values);
            }
            // True means no exception was thrown, which includes the case where the id was already
            // stored and nothing was inserted.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateEntry(City city) {
        try {
            // True only if a row with this id existed and was rewritten; try-with-resources closes
            // the cursor on every path, including both returns.
            try (Cursor cursor = db.rawQuery("select * from entries where  id=?", new String[]{city.cityId})) {
                if (cursor.moveToFirst()) {
                    ContentValues values = toContentValues(city);
                    db.update("entries", values, "id=?", new String[]{city.cityId});
                    return true;
                } else {
                    Log.d("WeatherCache", "update: " + city.cityId + " KEY NOT EXIST IN TABLE FOR UPDATE VALUE");
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("WeatherCache", "update: " + e.getMessage());
            return false;
        }
    }

    /**
     * Null fields become empty strings, or "0" for latitude and longitude, so every column gets a
     * value; for example, a City with only cityId "5" set is written with lat "0", lng "0" and
     * city "".
     */
    public ContentValues toContentValues(City city) {
        ContentValues values = new ContentValues();

        values.put("id", city.cityId != null ? city.cityId : "");
        values.put("city_ascii", city.asciiName != null ? city.asciiName : "");
        values.put("city", city.cityName != null ? city.cityName : "");
        values.put("admin_name", city.adminName != null ? city.adminName : "");
        values.put("capital", city.capital != null ? city.capital : "");
        values.put("country", city.country != null ? city.country : "");
        values.put("lat", city.latitude != null ? city.latitude : "0");
        values.put("lng", city.longitude != null ? city.longitude : "0");
        values.put("response", city.timeZoneName != null ? city.timeZoneName : "");
        values.put("lastTimestamp", city.updatedAt);
        // Joining the boolean with an empty string stores the text "true" or "false", which
        // getAllEntries parses back.
        values.put("isPrimary", city.isFavorite + "");
        return values;
    }
}
