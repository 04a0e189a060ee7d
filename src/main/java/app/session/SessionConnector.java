/*
 * Mirrors an ExoPlayer into a MediaSessionCompat. setPlayer moves this listener from the old
 * player to the new one and publishes at once. After that, each batch of player events calls
 * publish, which rebuilds the whole playback state and metadata from the player rather than
 * applying only what changed. It then lets the queue navigator, if one is set, update the session
 * queue from the player. queueNavigator can be assigned at any time and takes effect from the next
 * publish.
 */
package app.session;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.player2.QueueBuilder;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;

/**
 * Keeps the media session in step with the player: playback state, position, title and duration
 * after every player event, and the session queue through the queue navigator.
 */
public final class SessionConnector implements Player.Listener {
    // play/pause, seek-to, skip-to-next, skip-to-previous, play and pause
    private static final long ACTIONS = 822L;

    public final MediaSessionCompat mediaSession;
    public final ArrayList<Object> commandReceivers = new ArrayList<>();
    public QueueBuilder queueNavigator;
    public Player player;

    /** Builds the session's metadata for the player's current item. */
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    public SessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /**
     * Passing null only detaches from the current player and publishes nothing, so the session
     * keeps its last state.
     */
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            publish();
        }
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        publish();
    }

    private void publish() {
        Player player = this.player;
        if (player == null || mediaSession == null) {
            return;
        }
        int state;
        // The idle state and any other state map to STATE_NONE. READY splits on playWhenReady, so
        // a ready player that is not set to play shows as paused.
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
        }
        // The position is stamped with elapsedRealtime so session controllers can advance it at
        // the given speed until the next publish.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(state, player.getCurrentPosition(), player.getPlaybackParameters().speed,
                        SystemClock.elapsedRealtime())
                .setActiveQueueItemId(player.getCurrentWindowIndex())
                .build());
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
        MediaItem item = player.getCurrentMediaItem();
        if (item != null && item.mediaMetadata.title != null) {
            metadata.putText(MediaMetadataCompat.METADATA_KEY_TITLE, item.mediaMetadata.title);
        }
        // An unknown duration (C.TIME_UNSET is negative) or a zero duration leaves the key out
        // instead of publishing a wrong length.
        if (player.getDuration() > 0) {
            metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration());
        }
        mediaSession.setMetadata(metadata.build());
        if (queueNavigator != null) {
            queueNavigator.onTimelineChanged(player);
        }
    }
}
