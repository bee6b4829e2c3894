package app.weather.model;

import java.io.Serializable;

import v6.b_2;

public final class City implements Serializable
{
    @b_2("id")
    public String cityId;

    @b_2("city")
    public String cityName;

    @b_2("city_ascii")
    public String asciiName;

    /**
     * Coordinates start as "0" rather than null, so code that parses them gets a number when the
     * fields are unset.
     */
    @b_2("lat")
    public String latitude = "0";

    @b_2("lng")
    public String longitude = "0";

    @b_2("country")
    public String country;

    @b_2("admin_name")
    public String adminName;

    @b_2("capital")
    public String capital;

    public boolean isFavorite;
    public boolean isSelected;
    public long updatedAt;
    public String timeZoneName;
}
