package app.player;

import net.welretro.android.player.ExoPlayerRecyclerView;

/**
 * The delayed preload of one reel: runs 150 ms after it is scheduled, unless a newer schedule
 * replaced it, and preloads from that index on.
 */
public final class ReelPreloadRunnable implements Runnable {
    public final ExoPlayerRecyclerView view;
    public final int index;

    public ReelPreloadRunnable(ExoPlayerRecyclerView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        view.preloadIndex = index;
        view.preloadReels(index);
    }
}
