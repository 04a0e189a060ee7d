package app.player2;

import android.app.Notification;
import android.os.Build;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import net.welretro.android.player.service.AudioPlayerService;

/**
 * Keeps the service in the foreground with the playback notification while it is ongoing, and
 * stops the service when the user dismisses it.
 */
public final class ServiceHolder implements PlayerNotificationManager.NotificationListener {
    public final AudioPlayerService service;

    public ServiceHolder(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        if (ongoing) {
            if (Build.VERSION.SDK_INT >= 29) {
                PlatformCompat.startForegroundCompat(service, notificationId, notification);
            } else {
                service.startForeground(notificationId, notification);
            }
            service.foregroundStarted = true;
        } else if (service.foregroundStarted) {
            // Paused: the notification stays, but the service may be stopped by the system.
            service.stopForeground(false);
            service.foregroundStarted = false;
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        AudioPlayerService.stopPlaybackService(service);
    }
}
