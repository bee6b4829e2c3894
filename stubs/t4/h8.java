// Stand-in for the Volley copy in the Mobile Ads SDK under its R8 names: Request: headers c(), body m(), parse a(), deliver e(), and
// its error listener.
package t4;

import java.util.Collections;
import java.util.Map;

public abstract class h8 {
    public final int method;
    public final String url;
    public final l8 errorListener;

    public h8(int method, String url, l8 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Map<String, String> c() {
        return Collections.emptyMap();
    }

    public byte[] m() {
        return null;
    }

    public abstract m8 a(e8 response);

    public abstract void e(Object result);
}
