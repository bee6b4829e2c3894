// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the client logger: a cuts long text in 4000-character
// pieces, j() tells whether a level is logged, g() warns.
package t4;

import android.util.Log;

public class n30 {
    public static final kf0 a = new kf0(4000);

    public static boolean j(int level) {
        return level >= 5 || Log.isLoggable("Ads", level);
    }

    public static void g(String message) {
        if (j(5)) Log.w("Ads", message);
    }
}
