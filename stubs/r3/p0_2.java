// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: IAppEventListener.Stub.Proxy, a listener in another process.
package r3;

import android.os.IBinder;

public final class p0_2 implements s0_2 {
    final IBinder remote;

    public p0_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
