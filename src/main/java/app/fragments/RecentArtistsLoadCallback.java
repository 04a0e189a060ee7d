/*
 * Receives loaded tracks for a ChartFragment, shows them and updates its empty view; cache
 * notifications are ignored.
 */
package app.fragments;

import java.util.ArrayList;

import retrofit2.Call;
import app.loaders.PagedLoader;
import net.welretro.android.struct.Track;
import utils.AppUtils;

public final class RecentArtistsLoadCallback implements PagedLoader.Listener {
    public final ChartFragment owner;

    public RecentArtistsLoadCallback(ChartFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onPageCached(String cacheKey, Call call) {
    }

    @Override
    public final void onItemsLoaded(ArrayList<Track> _displayTracks) {
        this.owner.displayTracks.clear();
        this.owner.displayTracks.addAll(_displayTracks);
        this.owner.tracksAdapter.notifyDataSetChanged();
        // Runs after the refill so the empty view is judged on the new count, for example 0 when
        // the loaded page was empty.
        AppUtils.setVisibleIfZero(this.owner.displayTracks.size(), this.owner.emptyView);
    }
}
