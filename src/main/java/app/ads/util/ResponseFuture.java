package app.ads.util;

import t4.b40;

/**
 * The future text of a request.
 */
public final class ResponseFuture extends b40<String> {
}
