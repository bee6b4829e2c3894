/*
 * Holds only a context, fixed at construction, for the share choice.
 */
package app.ads.util;

import android.content.Context;

/**
 * The owner of the ads debug dialog's share choice.
 */
public final class ShareDialogHost {
    public final Context context;

    public ShareDialogHost(Context context) {
        this.context = context;
    }
}
