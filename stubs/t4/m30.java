// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the network request logger; c() logs a response body.
package t4;

import android.util.Log;

public final class m30 {
    public void c(String body) {
        if (n30.j(2)) Log.v("Ads", "Http Response: " + body);
    }
}
