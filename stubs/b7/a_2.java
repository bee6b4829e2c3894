// Stand-in for Gson's TypeToken under its R8 name: holds the type to parse into. u6.i_2 hands it on to Gson.
package b7;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;

    /** Captures the type argument of the subclass, as in {@code class CityTypeToken extends a_2<City>}. */
    protected a_2() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public a_2(Type type) {
        b = type;
    }
}
