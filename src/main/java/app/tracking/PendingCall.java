/*
 * Holds one payload and one callback, fixed by whichever constructor is used, and serves both as
 * an async result callback and as a call to run on a target. invoke assumes the
 * String-and-ValueCallback form: it casts the target to ValueProvider and the fields back to
 * String and ValueCallback, so on an object built any other way it throws ClassCastException.
 * create builds the default-callback form.
 */
package app.tracking;

import app.ads.core.AsyncCallback;
import app.ads.core.DefaultCallback;
import app.ads.core.EventHandler;
import app.ads.core.EventResult;
import app.ads.core.EventSource;
import app.ads.core.TargetCall;
import app.ads.core.TaskOwner;
import app.ads.core.ValueCallback;
import app.ads.core.ValueProvider;
import app.common.DefaultPayload;

public final class PendingCall implements AsyncCallback, TargetCall {

    public final Object payload;
    public final Object callback;

    public PendingCall(EventSource source, EventHandler handler) {
        this.payload = source;
        this.callback = handler;
    }

    public PendingCall(String key, ValueCallback valueCallback) {
        this.payload = key;
        this.callback = valueCallback;
    }

    public PendingCall(TaskOwner owner, Runnable runnable) {
        this.payload = owner;
        this.callback = runnable;
    }

    public PendingCall(DefaultCallback defaultCallback, DefaultPayload defaultPayload) {
        this.callback = defaultCallback;
        this.payload = defaultPayload;
    }

    public static PendingCall create() {
        return new PendingCall(new DefaultCallback(), new DefaultPayload());
    }

    @Override
    public void onFailure(Throwable error) {
    }

    /**
     * Only casts the value to EventResult, so a value of any other type throws ClassCastException;
     * the failure callback above ignores its error.
     */
    @Override
    public void onSuccess(Object value) {
        EventResult result = (EventResult) value;
    }

    @Override
    public void invoke(Object target) {
        ((ValueProvider) target).request((String) this.payload, (ValueCallback) this.callback);
    }
}
