// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a future that is set once; b() sets it. Hands on to Guava.
package t4;

import com.google.common.util.concurrent.AbstractFuture;

public class b40<V> extends AbstractFuture<V> {
    public boolean b(V value) {
        return set(value);
    }
}
