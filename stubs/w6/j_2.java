// Stand-in for Gson's Excluder under its R8 name: i is the default, which excludes nothing.
package w6;

public final class j_2 {
    public static final j_2 i = new j_2();
}
