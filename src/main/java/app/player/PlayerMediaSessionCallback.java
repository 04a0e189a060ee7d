package app.player;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

/**
 * The media session's transport controls on the queue's player. player stays null until
 * assigned.
 */
public final class PlayerMediaSessionCallback extends MediaSessionCompat.Callback {
    public SimpleExoPlayer player;

    // Pause
    @Override
    public void onPause() {
        player.setPlayWhenReady(false);
    }

    // Play
    @Override
    public void onPlay() {
        player.setPlayWhenReady(true);
    }

    // Seek to the given position
    @Override
    public void onSeekTo(long pos) {
        player.seekTo(pos);

    }

    // Skip to the next item, restarting the current one when it is the only candidate
    @Override
    public void onSkipToNext() {
        SimpleExoPlayer state = player;
        Timeline timeline = state.getCurrentTimeline();
        int navigatedNext;
        if (timeline.isEmpty()) {
            navigatedNext = -1;
        } else {
            int current = state.getCurrentWindowIndex();
            // Repeat mode 1 is looked up as mode 0, so the next index is found as if that mode
            // were off. Other modes pass through unchanged.
            int repeatMode = state.getRepeatMode() == 1 ? 0 : state.getRepeatMode();
            navigatedNext = timeline.getNextWindowIndex(current, repeatMode, state.getShuffleModeEnabled());
        }
        // -1 means the timeline is empty or there is no next item, so nothing happens.
        if (navigatedNext == -1) {
            return;
        }
        // When the next index is the current item, that item is restarted from its default
        // position.
        if (navigatedNext == state.getCurrentWindowIndex()) {
            state.seekTo(state.getCurrentWindowIndex(), C.TIME_UNSET);
            return;
        }
        state.seekTo(navigatedNext, C.TIME_UNSET);
    }

    // Skip to the previous item within the first three seconds, else restart the current one
    @Override
    public void onSkipToPrevious() {
        SimpleExoPlayer player = this.player;
        // This compares the play position. Within the first 3000 ms it goes
        // back one step. Later it seeks to 0.
        if (player.getCurrentPosition() <= 3000L) {
            player.previous();
            return;
        }
        player.seekTo(0L);
    }
}
