// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a fixed-length splitter; i is its strategy, handing on to Guava.
package t4;

import com.google.common.base.Splitter;

public final class kf0 {
    public final Object i;

    public kf0(int length) {
        i = (xr1) (splitter, text) -> Splitter.fixedLength(length).split(text).iterator();
    }
}
