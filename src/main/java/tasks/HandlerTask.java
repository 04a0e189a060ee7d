package tasks;

import android.os.Handler;

import app.player.LocalTracksLoader;

/**
 * A task posted on a handler; kind picks the action. Kind 9: waits, polling every 10 ms, until
 * the local tracks are loaded (TrackLoadTask clears loading), then makes them the queue and
 * restores the bottom player.
 */
public final class HandlerTask implements Runnable {
    public final Object owner;
    public final Handler handler;
    public final int kind;
    public final boolean flag;

    public HandlerTask(Object owner, Handler handler, int kind, boolean flag) {
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 9) {
            LocalTracksLoader loader = (LocalTracksLoader) owner;
            if (loader.loading) {
                handler.postDelayed(this, 10L);
                return;
            }
            LocalTracksLoader.finishLoading(loader);
            LocalTracksLoader.startPlayback(loader, loader.tracks);
        }
    }
}
