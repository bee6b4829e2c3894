// Stand-in for an R8 string-concatenation outline that landed in this class.
package androidx.fragment.app;

public final class p0_2 {
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
