// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the ad web view.
package t4;

import android.content.Context;
import android.webkit.WebView;

public class p70 extends WebView {
    public p70(Context context) {
        super(context);
    }
}
