// Stand-in for Gson's @SerializedName under its R8 name: the JSON name of a field.
// u6.i_2 reads it through a FieldNamingStrategy, so real Gson honours it.
package v6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
    String value();
}
