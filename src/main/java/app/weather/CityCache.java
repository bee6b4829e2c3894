/*
 * Lazily created holder for the city list, which is static and so shared, plus a loaded flag and
 * one load listener. setListener is synchronized on the instance and calls the listener at once if
 * loading has already finished.
 */
package app.weather;

import android.content.res.AssetManager;

import java.util.ArrayList;

import app.weather.model.City;

public final class CityCache{
    public static CityCache instance;
    public AssetManager assets;
    public static final ArrayList<City> cities = new ArrayList<>();
    public boolean loaded;
    public LoadListener listener;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static CityCache getInstance(){
        CityCache instance = CityCache.instance;
        if(instance == null){
            instance = new CityCache();
            CityCache.instance = instance;
        }
        return instance;
    }

    /**
     * listener set after loaded called should be executed
     * */
    public final synchronized void setListener(LoadListener listener) {
        this.listener = listener;
        if(loaded && listener != null)
            listener.onLoaded();
    }

    public abstract static class LoadListener {
        public abstract void onLoaded();
    }
}
