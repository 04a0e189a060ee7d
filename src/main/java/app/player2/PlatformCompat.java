package app.player2;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

/**
 * Foreground start for API 29 and later, where the service states its media playback type.
 */
public final class PlatformCompat {
    private PlatformCompat() {
    }

    public static void startForegroundCompat(Service service, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            service.startForeground(id, notification);
        }
    }
}
