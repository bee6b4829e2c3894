// Stand-in for Gson under its R8 name: the constructor's settings and fromJson (a), handed on to real Gson.
package u6;

import b7.a_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import w6.j_2;

public final class i_2 {
    private final Gson gson;

    public i_2(j_2 excluder, b_2 naming, Map<Type, ?> instanceCreators, boolean useJdkUnsafe, u_2 longPolicy,
               List<?> factories, List<?> hierarchyFactories, List<?> addedFactories, w_2 objectToNumber,
               w_2 numberToNumber, List<?> reflectionFilters) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(naming)
                .setLongSerializationPolicy(LongSerializationPolicy.valueOf(longPolicy.name()))
                .setObjectToNumberStrategy(objectToNumber).setNumberToNumberStrategy(numberToNumber);
        if (!useJdkUnsafe) builder.disableJdkUnsafe();
        gson = builder.create();
    }

    @SuppressWarnings("unchecked")
    public <T> T a(String json, a_2<T> type) {
        return (T) gson.fromJson(json, TypeToken.get(type.b));
    }
}
