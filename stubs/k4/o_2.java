// Stand-in for Play services' Preconditions under its R8 name.
package k4;

public final class o_2 {
    /** checkNotNull. */
    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    /** checkNotNull with a message. */
    public static <T> T i(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
