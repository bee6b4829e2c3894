package app.weather;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.weather.model.City;

/**
 * Reads city<index>.json from assets, appends every City to the shared CityCache.cities list, then
 * starts the task for the next index on a fresh thread, which ends with it.
 */
public final class CityLoadTask implements Runnable{
    public final int index;
    public final CityCache cache;

    public CityLoadTask(CityCache cache, int index) {
        this.cache = cache;
        this.index = index;
    }

    @Override
    public void run(){
        String json = null;
        if(cache.assets != null){
            try {
                String fileName = "city" + index + ".json";
                InputStream is = cache.assets.open(fileName);
                // The buffer is sized from available() and the whole file is decoded as UTF-8 from
                // it.
                int size = is.available();
                byte[] buffer = new byte[size];
                if(is.read(buffer) != -1)System.out.println(fileName +" read successfully");
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // A missing or unreadable asset leaves json null, so the chain ends here. Later files are
        // not loaded and loaded stays false.
        if(json != null) {
            try {
                JSONArray cities = new JSONArray(json);
                // A JSONException partway through also ends the chain. Cities parsed before it
                // stay in the list.
                for (int i = 0; i < cities.length(); i++) {
                    JSONObject cityJson = cities.getJSONObject(i);
                    TypeToken<City> typeToken = new CityTypeToken();
                    Gson gson = new Gson();
                    City city = gson.fromJson(cityJson.toString(), typeToken);
                    CityCache.cities.add(city);
                }
                // Load the next asset file, or mark the cache as loaded after the last one
                if(index < 7){
                    new Thread(new CityLoadTask(cache,index + 1)).start();
                }else{
                    // loaded is set and the listener read under the cache's lock, which setListener
                    // holds too, so a listener set at any time is called exactly once.
                    CityCache.LoadListener listener;
                    synchronized (cache) {
                        cache.loaded = true;
                        listener = cache.listener;
                    }
                    if (listener != null) listener.onLoaded();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
