// Stand-in for the Volley copy in the Mobile Ads SDK under its R8 names: HttpHeaderParser: b() makes the cache entry of a response
// from its ETag and Cache-Control max-age; none when it must not be stored.
package t4;

import java.util.Map;

public final class c9 {

    /**
     * A bad max-age number throws here, where Volley ignores it; this stub also ignores Expires
     * and stale-while-revalidate.
     */
    public static Entry b(e8 response) {
        Map<String, String> headers = response.c;
        String control = headers == null ? null : headers.get("Cache-Control");
        long maxAge = 0;
        if (control != null) {
            for (String token : control.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) return null;
                if (token.startsWith("max-age=")) maxAge = Long.parseLong(token.substring(8));
            }
        }
        return new Entry(response.b, headers == null ? null : headers.get("ETag"), System.currentTimeMillis() + maxAge * 1000);
    }

    public static final class Entry {
        public final byte[] data;
        public final String etag;
        public final long ttl;

        Entry(byte[] data, String etag, long ttl) {
            this.data = data;
            this.etag = etag;
            this.ttl = ttl;
        }
    }
}
