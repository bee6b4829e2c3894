// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a listener with the executor it is called on.
package t4;

import java.util.concurrent.Executor;

public final class am0 {
    public final Object a;
    public final Executor b;

    public am0(Object listener, Executor executor) {
        this.a = listener;
        this.b = executor;
    }
}
