// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: GoogleMap: a is its delegate, a() its UI settings.
package d5;

import android.view.View;

import t4.za0;

public final class a_2 {
    public final n_2 a;
    final za0 uiSettings = new za0(new e5.d_2());

    public a_2(n_2 delegate) {
        this.a = delegate;
    }

    public za0 a() {
        return uiSettings;
    }

    /** CancelableCallback of a camera animation. */
    public interface a_3 {
    }

    /** InfoWindowAdapter: the view shown for a marker, or null for none. */
    public interface b_2 {
        /**
         * The library gives no default and calls getInfoWindow first, and this only when that
         * returns null.
         */
        default View getInfoContents(f5.b_2 marker) {
            return null;
        }
    }

    /** A camera listener. */
    public interface c_2 {
    }

    /** A map listener. */
    public interface d_2 {
    }
}
