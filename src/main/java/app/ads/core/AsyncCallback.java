/*
 * Completion callback with a failure path carrying the Throwable and a success path carrying an
 * untyped result.
 */
package app.ads.core;

/**
 * Told how an asynchronous call ended.
 */
public interface AsyncCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
