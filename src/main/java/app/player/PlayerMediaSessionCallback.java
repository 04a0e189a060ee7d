package app.player;

import android.support.v4.media.session.j_2;

import media.base.PlaybackController;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import media.core.TransitionState;

/**
 * player must also be a ExoPlayer and a PlaybackController, otherwise each callback throws
 * ClassCastException. It stays null until assigned.
 */
public final class PlayerMediaSessionCallback extends j_2 {
    public Player player;

    // Pause
    @Override
    public void E() {
        ((ExoPlayer) player).setPlayWhenReady(false);
    }

    // Play
    @Override
    public void G() {
        ((ExoPlayer) player).setPlayWhenReady(true);
    }

    // Seek to the given position
    @Override
    public void S(long pos) {
        ((PlaybackController) player).seekCommand(5, pos);

    }

    // Skip to the next item, restarting the current one when it is the only candidate
    @Override
    public void Z() {
        PlaybackController playback = (PlaybackController) player;
        var state = (ExoPlayer) playback;
        TransitionState timeline = state.getCurrentTimeline();
        int navigatedNext;
        if (timeline.isEmpty()) {
            navigatedNext = -1;
        } else {
            int current = state.getCurrentWindowIndex();
            state.syncShuffleState();
            // Repeat mode 1 is looked up as mode 0, so the next index is found as if that mode
            // were off. Other modes pass through unchanged.
            int repeatMode = state.repeatMode == 1 ? 0 : state.repeatMode;
            state.syncShuffleState();
            navigatedNext = timeline.getNextWindowIndex(current, state.shuffleModeEnabled, repeatMode);
        }
        // -1 means the timeline is empty or there is no next item, so nothing happens.
        if (navigatedNext == -1) {
            return;
        }
        // When the next index is the current item, that item is restarted with the last argument
        // true.
        if (navigatedNext == state.getCurrentWindowIndex()) {
            playback.seekToIndex(state.getCurrentWindowIndex(), -9223372036854775807L, true);
            return;
        }
        playback.seekToIndex(navigatedNext, -9223372036854775807L, false);
    }

    // Skip to the previous item within the first three seconds, else restart the current one
    @Override
    public void a0() {
        Player player = this.player;
        // This compares the item's duration, not the play position. Items of 3000 ms or less go
        // back one step. Longer items seek to 0.
        if (((ExoPlayer) player).getDuration() <= 3000L) {
            ((PlaybackController) player).seekToCommand(6);
            return;
        }
        ((PlaybackController) player).seekCommand(5, 0L);
    }
}
