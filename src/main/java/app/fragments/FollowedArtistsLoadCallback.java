/*
 * Receives loaded tracks for a FeedFragment and shows them; cache notifications are ignored.
 */
package app.fragments;

import java.util.ArrayList;

import retrofit2.Call;
import app.loaders.PagedLoader;
import net.welretro.android.struct.Track;

public final class FollowedArtistsLoadCallback implements PagedLoader.Listener {
    public final FeedFragment owner;

    public FollowedArtistsLoadCallback(FeedFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onPageCached(String cacheKey, Call call) {
    }

    @Override
    public final void onItemsLoaded(ArrayList<Track> _displayTracks) {
        // The owner's existing list is cleared and refilled instead of replaced, so displayTracks
        // stays the same object. If the loader passes that very list, clear empties it and nothing
        // is added back.
        this.owner.displayTracks.clear();
        this.owner.displayTracks.addAll(_displayTracks);
        this.owner.tracksAdapter.notifyDataSetChanged();
    }
}
