// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): a plain banner that shows the word "Ad" in its
// size and, once asked to load, reports loaded to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(224, 224, 224));
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Loads on the next turn of the main loop, so a listener set right after still hears of it. */
    public void loadAd(AdRequest request) {
        // The request is ignored and loading always succeeds, unlike the SDK, which fetches an ad
        // over the network and can report onAdFailedToLoad.
        post(() -> {
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
