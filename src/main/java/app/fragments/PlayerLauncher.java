/*
 * Plays home-screen tracks in a new PlayerController when a home section asks for playback.
 * onPlayRequested builds the request parameters "featured" = "1", "type" and "language" from the
 * SearchParams, then starts playback at the given position with seeking and previous allowed and
 * the featured flag off; play only forwards to it.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.struct.Track;
import app.player.PlayerController;
import app.ui.adapters.HomeSectionAdapter;
import app.model.SearchParams;

public final class PlayerLauncher implements HomeSectionAdapter.HomeSectionListener {
    public final HomeFragment owner;
    /** The owner under the name TrackCallback reads it by. */
    public final HomeFragment fragment;

    public PlayerLauncher(HomeFragment owner) {
        this.owner = owner;
        this.fragment = owner;
    }

    public final void onPlayRequested(ArrayList<Track> homeTracks, int startPosition, SearchParams searchParams) {
        int initialPage = HomeFragment.INITIAL_PAGE;
        HomeFragment f = owner;
        FragmentActivity act = f.getActivity();
        // A new PlayerController is made for each request, bound to the owner's current activity.
        PlayerController playerController = new PlayerController(act);
        HashMap<String, String> params = new HashMap<String, String>();
        // The "featured" request parameter is "1" here, while the separate isFeatured argument
        // passed to play below is false.
        int isHome = 1;
        String featured = String.valueOf(isHome);
        params.put("featured", featured);
        String type = searchParams.type;
        params.put("type", type);
        String language = searchParams.language;
        params.put("language", language);
        String trackType = searchParams.trackType;
        boolean enableSeek = true;
        boolean allowPrev = enableSeek;
        boolean isFeatured = false;
        playerController.play(homeTracks, startPosition, params, trackType, enableSeek, allowPrev, isFeatured);
    }

    /** The name ChildItemCallback plays a track section by. */
    public final void play(ArrayList<Track> tracks, int position, SearchParams searchParams) {
        onPlayRequested(tracks, position, searchParams);
    }
}
