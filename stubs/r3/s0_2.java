// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: IAppEventListener.
package r3;

import android.os.IInterface;

public interface s0_2 extends IInterface {
}
