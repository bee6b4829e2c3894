package app.weather;

import app.weather.model.City;

/**
 * Fixes City as the type argument. CityLoadTask reads its Type field for every parse.
 */
public final class CityTypeToken extends b7.a_2<City>{
}
