package app.tracks;

import java.util.ArrayList;

import app.listeners.SocialActionListener;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

/**
 * A track list screen's reports under the names LikedTracksFragment gives them. It is a
 * SocialActionListener, so the screen hands itself to TrackListAdapter; the adapter's download
 * tap reaches onDownloadTrack. The other names are reports the rows don't send.
 */
public interface TrackItemListener extends SocialActionListener {
    @Override
    default void onDownloadClick(Track track) {
        onDownloadTrack(track);
    }

    @Override
    default void onArtistsClick(ArrayList<Artist> artists) {
    }

    void onDownloadTrack(Track track);

    default void onTrackLongClick(Track track) {
    }

    default void onTrackClick(int position, Track track) {
    }

    default void onLoadMore() {
    }

    default void onDeleteTrack(int position, Track track) {
    }
}
