package app.weather.model;

import java.io.Serializable;

import v6.b_2;

public final class CurrentWeather implements Serializable
{
    /**
     * Values are held as strings, and each one starts non-null: the numeric ones at "0".
     */
    @b_2("temp")
    public String temperature = "0";

    @b_2("sunrise")
    public String sunrise = "0";

    @b_2("sunset")
    public String sunset = "0";

    @b_2("timezone")
    public String timezone = "";
}
