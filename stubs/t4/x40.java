// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the video surface view; c() hands an event and its parameters to its listener.
package t4;

public class x40 {
    public Listener listener;

    public void c(String event, String[] params) {
        if (listener != null) listener.onEvent(event, params);
    }

    public interface Listener {
        void onEvent(String event, String[] params);
    }
}
