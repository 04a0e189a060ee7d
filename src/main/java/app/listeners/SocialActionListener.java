package app.listeners;

import java.util.ArrayList;

import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

/**
 * What a track list's rows report to the screen that shows them: a tap on a track (its artists),
 * selecting and deselecting tracks, a download tap, and a tap on a track's add-on action.
 */
public interface SocialActionListener {
    void onArtistsClick(ArrayList<Artist> artists);

    void onTrackSelected(Track track);

    void onTrackDeselected(Track track);

    void onDownloadClick(Track track);

    void onActionClick(Action action);
}
