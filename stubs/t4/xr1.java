// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a splitter's strategy: the pieces of a text.
package t4;

import java.util.Iterator;

public interface xr1 {
    Iterator<String> a(kf0 splitter, CharSequence text);
}
