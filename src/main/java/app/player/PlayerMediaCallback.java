/*
 * Forwards media session commands for play, pause, previous, next and seek to the wrapped
 * ExoPlayer.
 */
package app.player;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * The skip callback casts player to BasePlayer, so a player of another type throws
 * ClassCastException.
 */
public final class PlayerMediaCallback extends MediaSessionCompat.Callback {

    public final ExoPlayer player;

    public PlayerMediaCallback(final ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlay() {
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onPause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onSkipToPrevious() {
        // Within the first 3000 ms it goes to the previous item; later it restarts the current
        // one, so a press at 4500 ms seeks to 0.
        if (player.getCurrentPosition() <= 3000L) {
            player.previous();
        } else {
            player.seekTo(0L);
        }
    }

    @Override
    public final void onSkipToNext() {
        final BasePlayer player = (BasePlayer) this.player;
        final int currentIndex = player.getNextWindowIndex();
        // A result of -1 from getNextWindowIndex() makes this callback do nothing.
        if (currentIndex != -1) {
            // When the next index equals the current one, the current item restarts from its
            // default position; otherwise playback moves to the next item.
            if (currentIndex == player.getCurrentWindowIndex()) {
                player.seekToDefaultPosition(player.getCurrentWindowIndex());
            } else {
                player.seekToDefaultPosition(currentIndex);
            }
        }
    }

    @Override
    public final void onSeekTo(long pos) {
        // The position is in milliseconds within the current item.
        player.seekTo(pos);
    }
}
