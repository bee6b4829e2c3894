package app.weather.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import v6.b_2;

public final class Temperature implements Serializable
{
    @b_2("day")
    public String day = "0";

    @b_2("min")
    public String min = "0";

    @b_2("max")
    public String max = "0";


    /**
     * Copies day, min and max from the object where present. Absent keys keep their current value,
     * so the "0" defaults survive partial input, and a null object changes nothing.
     */
    public final void fromJson(JSONObject jSONObject) throws JSONException
    {

        if (jSONObject != null)
        {
            if (jSONObject.has("day"))
            {
                this.day = jSONObject.getString("day");
            }
            if (jSONObject.has("night"))
            {
                jSONObject.getString("night");
            }
            if (jSONObject.has("min"))
            {
                this.min = jSONObject.getString("min");
            }
            if (jSONObject.has("max"))
            {
                this.max = jSONObject.getString("max");
            }
            if (jSONObject.has("eve"))
            {
                jSONObject.getString("eve");
            }
            if (jSONObject.has("morn"))
            {
                jSONObject.getString("morn");
            }
        }
    }
}
