/*
 * Sends a body and headers through the h8 base class. Turns the raw response bytes into a String
 * using the charset named in Content-Type, then delivers that String first to responseListener and
 * then to callback. The lock guards only the read of callback.
 */
package app.ads.util;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import t4.b40;
import t4.c9;
import t4.e8;
import t4.h8;
import t4.l8;
import t4.m30;
import t4.m8;

public final class ByteArrayRequest extends h8 {
    public final byte[] body;
    public final ResponseFuture callback;
    public final Object lock = new Object();
    public final Map<String, String> headers;
    public final m30 responseListener;

    public ByteArrayRequest(int method, String url, ResponseFuture callback, l8 errorListener, byte[] body, Map<String, String> headers, m30 responseListener) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.responseListener = responseListener;
        this.callback = callback;
    }

    /**
     * A null header map given to the constructor is reported as an empty, immutable map.
     */
    public final Map<String, String> c() {
        return this.headers == null ? Collections.emptyMap() : this.headers;
    }

    public final void e(Object response) {
        String text = (String) response;
        this.responseListener.c(text);
        b40 future;
        synchronized (this.lock) {
            future = this.callback;
        }
        future.b(text);
    }

    /**
     * Returns the very array passed to the constructor, so later changes to it show up in the
     * request.
     */
    public final byte[] m() {
        return this.body;
    }

    public final m8 a(e8 response) {
        String text;
        try {
            // Charset comes from the Content-Type header, defaulting to ISO-8859-1.
            String charset = "ISO-8859-1";
            Map responseHeaders = response.c;
            if (responseHeaders != null) {
                String contentType = (String) responseHeaders.get("Content-Type");
                if (contentType != null) {
                    String[] parts = contentType.split(";");
                    // Starts at 1 to skip the media type. For "text/html; charset=UTF-8" the
                    // second part trims to charset=UTF-8, which splits into charset and UTF-8. The
                    // key match is case-sensitive, and only the first charset parameter counts.
                    for (int i = 1; i < parts.length; i++) {
                        String[] pair = parts[i].trim().split("=");
                        if (pair.length == 2 && pair[0].equals("charset")) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            text = new String(response.b, charset);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing the parse.
            text = new String(response.b);
        }
        return new m8(text, c9.b(response));
    }
}
