// Stand-in for the Volley copy in the Mobile Ads SDK under its R8 names: VolleyError.
package t4;

public class p8 extends Exception {
    public p8(String message) {
        super(message);
    }
}
