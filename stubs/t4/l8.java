// Stand-in for the Volley copy in the Mobile Ads SDK under its R8 names: Response.ErrorListener.
package t4;

public interface l8 {
    void a(p8 error);
}
