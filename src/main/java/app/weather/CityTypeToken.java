package app.weather;

import com.google.gson.reflect.TypeToken;

import app.weather.model.City;

/**
 * Fixes City as the type argument. CityLoadTask parses every city with it.
 */
public final class CityTypeToken extends TypeToken<City>{
}
