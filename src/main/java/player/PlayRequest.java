package player;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.navigation.TrackLoader;

/**
 * The play request app.database.TrackLoader fills (track id, artist list id, tracks already
 * loaded) and PreferenceStore starts after a confirmation: the artist's track list played at an
 * index, paged from trackCount, through app.navigation.TrackLoader.
 */
public final class PlayRequest {
    public String trackId;
    public String listId;
    public int trackCount;

    public final void play(int index, FragmentActivity activity, ArrayList tracks, String listId, boolean isEnd) {
        TrackLoader loader = new TrackLoader();
        loader.label = this.trackId;
        loader.artistId = listId;
        loader.offset = this.trackCount;
        loader.loadTracks(index, activity, tracks, listId, isEnd);
    }
}
