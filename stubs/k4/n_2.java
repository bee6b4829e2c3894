// Stand-in for Play services under its R8 names: Objects: a() is a null-safe equals, a_2 the toString helper,
// handing on to Guava.
package k4;

import com.google.common.base.MoreObjects;

public final class n_2 {

    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static final class a_2 {
        final MoreObjects.ToStringHelper helper;

        public a_2(Object instance) {
            helper = MoreObjects.toStringHelper(instance);
        }

        public a_2 a(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
