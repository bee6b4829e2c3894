package app.weather.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class WeatherCondition implements Serializable
{
    @SerializedName("main")
    public String main = "";

    @SerializedName("description")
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
