/*
 * An AdListener subclass whose only addition is a public, mutable reference to an AdView.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * The cities list's banner listener; it keeps the banner it listens to.
 */
public final class BannerAdListener extends AdListener {
    public AdView adView;
}
