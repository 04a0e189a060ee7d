package app.playback;

import net.welretro.android.player.service.AudioPlayerService;

import p7.i_2;

/**
 * Keeps the owning service reachable; adds no behaviour of its own.
 */
public final class ServiceHolderListener implements i_2.e_2 {
    public final AudioPlayerService service;
    public ServiceHolderListener(AudioPlayerService service) {
        this.service = service;
    }
}
