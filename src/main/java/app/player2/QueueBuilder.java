/*
 * Keeps the media session's queue in step with service.playerState.playlist. Each timeline change
 * builds a key list of every track's id and title and compares it with the list last published.
 * Only when they differ are the QueueItems rebuilt and handed to setQueue, so playlists whose ids
 * and titles stay the same cause no new queue.
 */
package app.player2;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

/**
 * Publishes the service's play queue to the media session, one item per track, so controllers
 * outside the app see the queue.
 */
public final class QueueBuilder {
    public final AudioPlayerService service;
    public final MediaSessionCompat mediaSession;
    /**
     * -1 can never equal a list size, so the first call always publishes, even for an empty
     * playlist (0 != -1).
     */
    private int publishedSize = -1;
    private List<Object> publishedKeys = null;

    public QueueBuilder(AudioPlayerService service, MediaSessionCompat mediaSession) {
        this.service = service;
        this.mediaSession = mediaSession;
    }

    public void onTimelineChanged(Player player) {
        ArrayList tracks = service.playerState.playlist;
        // Two entries per track, id then title: a reordered or retitled track changes the list
        // even when the size is unchanged.
        List<Object> keys = new ArrayList<>();
        for (Object item : tracks) {
            Track t = (Track) item;
            keys.add(t.getId());
            keys.add(t.getTitle());
        }
        // The queue is rebuilt only when its tracks change.
        if (tracks.size() == publishedSize && keys.equals(publishedKeys)) {
            return;
        }
        publishedSize = tracks.size();
        publishedKeys = keys;
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            Track track = (Track) tracks.get(i);
            MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                    .setMediaId(String.valueOf(track.getId()))
                    .setTitle(track.getTitle())
                    .build();
            // The queue id is the track's position, 0 for the first track.
            queue.add(new MediaSessionCompat.QueueItem(description, i));
        }
        mediaSession.setQueue(queue);
    }
}
