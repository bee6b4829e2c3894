/*
 * Serializable, Gson-mapped current temperature, sunrise, sunset and timezone, all strings; the
 * numeric ones start as "0".
 */
package app.weather.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CurrentWeather implements Serializable
{
    @SerializedName("temp")
    public String temperature = "0";

    @SerializedName("sunrise")
    public String sunrise = "0";

    @SerializedName("sunset")
    public String sunset = "0";

    @SerializedName("timezone")
    public String timezone = "";
}
