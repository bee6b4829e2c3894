// Stand-in for Gson's ToNumberPolicy under its R8 name; each constant reads numbers as Gson's own of that name.
package u6;

import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public enum w_2 implements ToNumberStrategy {
    DOUBLE, LAZILY_PARSED_NUMBER;

    @Override
    public Number readNumber(JsonReader in) throws IOException {
        return ToNumberPolicy.valueOf(name()).readNumber(in);
    }
}
