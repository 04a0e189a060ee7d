package app.player2;

import android.os.Binder;

import net.welretro.android.player.service.AudioPlayerService;

/**
 * What AudioPlayerService hands to a binding PlayerActivity: the running service itself.
 */
public final class ServiceBinder extends Binder {
    public final AudioPlayerService service;

    public ServiceBinder(AudioPlayerService service) {
        this.service = service;
    }
}
