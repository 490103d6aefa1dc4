// Stand-in for MediaProjectionLibrary's NotificationEngine: builds the recording service's notification.
package media.projection.lib.callback;

import android.app.Notification;

public interface NotificationEngine {
    Notification getNotification();
}
