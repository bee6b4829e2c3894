package app.ads.util;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

import app.tracking.ServiceRegistry;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogHost owner;
    public final String shareText;

    public ShareClickListener(ShareDialogHost owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }

    /**
     * Opens a "Share via" chooser for a plain-text SEND intent carrying shareText, and the button
     * index is ignored. owner must be non-null.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShareDialogHost owner = this.owner;
        String str = this.shareText;
        Objects.requireNonNull(owner);
        AdUtil adUtil = ServiceRegistry.current.adUtils;
        AdUtil.launchIntent(owner.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", str), "Share via"));
    }
}
