/*
 * Turns a stored forecast JSON string into model objects and pushes them into a ForecastCallback
 * synchronously. loadWeather sends the "current" block with the reply's timezone, while loadHourly
 * and loadDaily walk their lists in order and flag the final call with last. All three share fill,
 * which copies annotated public fields as text; the two list loaders also use condition, which
 * reads an item's first "weather" entry.
 */
package common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

import com.google.gson.annotations.SerializedName;

import app.weather.model.CurrentWeather;
import app.weather.model.DailyForecast;
import app.weather.model.HourlyForecast;

/**
 * Parses a city's stored forecast response (City.timeZoneName) and calls back per item on the
 * calling thread. An empty or unreadable hourly or daily list is delivered as one item flagged
 * isRainy, marked last, so the screens show their no-data state.
 */
public final class ItemEventBus {

    /**
     * A parse failure is printed and swallowed, so onCurrentWeather is then never called; unlike
     * the lists, there is no fallback item. Runtime exceptions thrown by the callback itself are
     * caught here too.
     */
    public static void loadWeather(String json, ForecastCallback callback) {
        try {
            JSONObject response = new JSONObject(json);
            CurrentWeather weather = fill(response.getJSONObject("current"), new CurrentWeather());
            weather.timezone = response.getString("timezone");
            callback.onCurrentWeather(weather);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void loadHourly(String json, boolean firstOnly, ForecastCallback callback) {
        JSONArray items = items(json, "hourly", firstOnly);
        if (items == null) {
            HourlyForecast empty = new HourlyForecast();
            empty.isRainy = true;
            callback.onHourlyForecast(empty, true);
            return;
        }
        // With 3 items, the calls get last as false, false, true; with firstOnly there is a single
        // call with last true.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // optJSONObject gives null for an entry that is not an object, and fill then leaves
            // every field at its default.
            HourlyForecast forecast = fill(item, new HourlyForecast());
            condition(item, forecast.condition);
            callback.onHourlyForecast(forecast, i == items.length() - 1);
        }
    }

    public static void loadDaily(String json, boolean firstOnly, ForecastCallback callback) {
        JSONArray items = items(json, "daily", firstOnly);
        if (items == null) {
            DailyForecast empty = new DailyForecast();
            empty.isRainy = true;
            callback.onDailyForecast(empty, true);
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            DailyForecast forecast = fill(item, new DailyForecast());
            try {
                // The "temp" object fills the nested temperature; a failure there is printed and
                // the item is still delivered.
                forecast.temperature.fromJson(item.optJSONObject("temp"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            condition(item, forecast.condition);
            callback.onDailyForecast(forecast, i == items.length() - 1);
        }
    }

    /** The named list, cut to its first item when firstOnly; null when absent, empty or unreadable. */
    static JSONArray items(String json, String name, boolean firstOnly) {
        try {
            JSONArray items = new JSONObject(json).getJSONArray(name);
            // An empty list returns null, so callers send their single fallback item.
            if (items.length() == 0) return null;
            // firstOnly copies just element 0 into a new array, e.g. 48 hourly entries become one.
            return firstOnly ? new JSONArray().put(items.get(0)) : items;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    static void condition(JSONObject item, app.weather.model.WeatherCondition condition) {
        try {
            JSONArray weather = item.optJSONArray("weather");
            // A missing or empty "weather" array passes null to fromJson.
            condition.fromJson(weather != null ? weather.optJSONObject(0) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Copies each value named by a field's SerializedName annotation, as text; absent keys keep the default. */
    static <T> T fill(JSONObject json, T model) {
        // getFields covers public fields, inherited ones included. getString turns numbers into
        // text, e.g. 21.5 into "21.5", so annotated fields must be String. JSON null values are
        // skipped like absent keys, and a null json object leaves the model untouched.
        for (Field field : model.getClass().getFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name == null || json == null || json.isNull(name.value())) continue;
            try {
                field.set(model, json.getString(name.value()));
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /** Receives parsed items; last marks the final item of a list. */
    public abstract static class ForecastCallback {
        /**
         * Every method has an empty body, so a subclass overrides only the items it needs.
         */
        public void onCurrentWeather(CurrentWeather weather) {
        }

        public void onHourlyForecast(HourlyForecast forecast, boolean last) {
        }

        public void onDailyForecast(DailyForecast forecast, boolean last) {
        }
    }
}
