package app.listener;

import java.util.ArrayList;

import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

/**
 * The track-row listener under the names the home sections' list holders give it; the rows'
 * reports reach them through these names.
 */
public interface SocialActionListener extends app.listeners.SocialActionListener {
    void onTrackLiked(Track track);

    void onTrackPlayedAt(int position, Track track);

    void onTrackShared(Track track);

    void onTracksLoaded(int position, ArrayList tracks);

    void onTracksUpdated(ArrayList tracks);

    // A row's tap plays the list from its position.
    @Override
    default void onPlayTracks(int position, ArrayList<Track> tracks) {
        onTracksLoaded(position, tracks);
    }

    @Override
    default void onArtistsClick(ArrayList<Artist> artists) {
        onTracksUpdated(artists);
    }

    @Override
    default void onTrackDeselected(Track track) {
        onTrackRemoved(track);
    }

    @Override
    default void onDownloadClick(Track track) {
        onTrackLiked(track);
    }

    @Override
    default void onActionClick(Action action) {
        onActionSelected(action);
    }
}
