/*
 * Runnable that refreshes the controller's track UI; the controller's ui must be non-null whenever
 * it runs.
 */
package app.playback;

import net.welretro.android.player.service.AudioPlayerService;

public final class ServiceProgressTask implements Runnable {

    public final AudioPlayerService service;
    public ServiceProgressTask(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.playbackController.ui.refreshTrack();
    }
}
