// Stand-in for WorkManager's Logger under its R8 name: e() gives a log tag with the "WM-" prefix, within 23 characters.
package q1;

public final class h_2 {
    public static String e(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
