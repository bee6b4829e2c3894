// Stand-in for the fused location provider of Play services (a device service, not rebuilt) under its R8 names: ListenerHolders.
package j4;

import android.os.Looper;

public final class j_2 {
    public static <L> i_2<L> a(L listener, Looper looper, String type) {
        // No null checks; the library rejects a null listener, looper or type.
        return new i_2<>(listener, looper, type);
    }
}
