// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: MarkerOptions: g position, h title, j snippet.
package f5;

import com.google.android.gms.maps.model.LatLng;

public final class c_2 {
    public LatLng g;
    public String h;
    public Object j;
}
