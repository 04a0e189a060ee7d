package tasks;

import com.google.android.exoplayer2.SimpleExoPlayer;

import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.Reel;

/**
 * The reel progress tick: updates the time bar and the view count of the playing reel once a
 * second, for as long as the player it was started for is still the list's player.
 */
public final class ProgressTask implements Runnable {
    public final ExoPlayerRecyclerView view;
    public final SimpleExoPlayer player;
    public final Reel reel;

    public ProgressTask(ExoPlayerRecyclerView view, SimpleExoPlayer player, Reel reel) {
        this.view = view;
        this.player = player;
        this.reel = reel;
    }

    @Override
    public final void run() {
        if (view.player != player || view.progressHandler == null) return;
        view.setProgressBar(reel);
        view.progressHandler.postDelayed(this, 1000);
    }
}
