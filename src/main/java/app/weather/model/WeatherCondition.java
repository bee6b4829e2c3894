package app.weather.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import v6.b_2;

public final class WeatherCondition implements Serializable
{
    @b_2("main")
    public String main = "";

    @b_2("description")
    public String description = "";


    /**
     * Copies main and description from the object. A missing key keeps the current value, and a null object
     * leaves the instance unchanged.
     */
    public final void fromJson(JSONObject jSONObject) throws JSONException
    {

        if (jSONObject != null)
        {
            if (jSONObject.has("id"))
            {
                jSONObject.getString("id");
            }
            if (jSONObject.has("main"))
            {
                this.main = jSONObject.getString("main");
            }
            if (jSONObject.has("description"))
            {
                this.description = jSONObject.getString("description");
            }
            if (jSONObject.has("icon"))
            {
                jSONObject.getString("icon");
            }
        }
    }
}
