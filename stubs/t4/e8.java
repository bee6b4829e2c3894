// Stand-in for the Volley copy in the Mobile Ads SDK under its R8 names: NetworkResponse: b the body, c the headers.
package t4;

import java.util.Map;

/**
 * Volley's NetworkResponse also carries statusCode, notModified and allHeaders, which this stub
 * lacks.
 */
public final class e8 {
    public final byte[] b;
    public final Map<String, String> c;

    public e8(byte[] data, Map<String, String> headers) {
        this.b = data;
        this.c = headers;
    }
}
