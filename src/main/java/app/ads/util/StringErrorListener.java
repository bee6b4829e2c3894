/*
 * On failure, passes the URL and error text to n30.g, then gives callback null where
 * ByteArrayRequest.e would give it the response text.
 */
package app.ads.util;

import t4.l8;
import t4.n30;
import t4.p8;

public final class StringErrorListener implements l8 {
    public final ResponseFuture callback;
    public final String url;

    public StringErrorListener(String url, ResponseFuture callback) {
        this.url = url;
        this.callback = callback;
    }

    public final void a(p8 error) {
        n30.g("Failed to load URL: " + this.url + "\n" + error.toString());
        this.callback.b((String) null);
    }
}
