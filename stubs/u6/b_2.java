// Stand-in for Gson's FieldNamingPolicy under its R8 name: IDENTITY names a field by its v6.b_2 annotation, else by itself.
package u6;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

public enum b_2 implements FieldNamingStrategy {
    IDENTITY;

    @Override
    public String translateName(Field field) {
        v6.b_2 name = field.getAnnotation(v6.b_2.class);
        return name != null ? name.value() : field.getName();
    }
}
