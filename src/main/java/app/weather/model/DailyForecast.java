/*
 * Serializable, Gson-mapped day forecast whose time, sun and precipitation values are strings
 * starting at "0". The nested Temperature and WeatherCondition start as fresh, non-null objects.
 */
package app.weather.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DailyForecast implements Serializable
{
    @SerializedName("dt")
    public String timestamp = "0";

    @SerializedName("sunrise")
    public String sunrise = "0";

    @SerializedName("sunset")
    public String sunset = "0";

    @SerializedName("rain")
    public String rain = "0";

    @SerializedName("snow")
    public String snow = "0";

    public boolean isRainy;
    public Temperature temperature = new Temperature();
    public WeatherCondition condition = new WeatherCondition();
}
