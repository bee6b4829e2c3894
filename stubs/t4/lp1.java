// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a handler whose messages all pass through a().
package t4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class lp1 extends Handler {
    public lp1(Looper looper) {
        super(looper);
    }

    public void a(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final void dispatchMessage(Message message) {
        a(message);
    }
}
