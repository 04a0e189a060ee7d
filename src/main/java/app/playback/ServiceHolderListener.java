/*
 * Listener for the notification manager that only holds the audio service; it overrides none of
 * the notification callbacks.
 */
package app.playback;

import net.welretro.android.player.service.AudioPlayerService;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class ServiceHolderListener implements PlayerNotificationManager.NotificationListener {
    public final AudioPlayerService service;
    public ServiceHolderListener(AudioPlayerService service) {
        this.service = service;
    }
}
