/*
 * A NotificationCompat builder that takes the small icon from notification.icon and the category
 * from a field, applying both only when build is called.
 */
package notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification builder whose notification and category are set as fields.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    /** Its icon becomes the small icon. */
    public final Notification notification = new Notification();
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification build() {
        // Applied just before the superclass builds, so field changes made up to then take effect.
        setSmallIcon(notification.icon);
        setCategory(category);
        return super.build();
    }
}
