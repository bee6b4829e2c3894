/*
 * On any dialog button, shares shareText as plain text through a chooser titled Share via. It
 * launches through AdUtil.launchIntent with owner.context, and which is ignored.
 */
package app.ads.util;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogHost owner;
    public final String shareText;

    public ShareClickListener(ShareDialogHost owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AdUtil.launchIntent(owner.context, Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText), "Share via"));
    }
}
