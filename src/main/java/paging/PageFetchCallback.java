package paging;

import android.view.View;

import java.util.ArrayList;

import app.collection.UserCollectionFragment;
import app.loaders.PagedLoader;
import network.ApiResponse;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import retrofit2.Call;

/**
 * Pages of a user collection's tracks for UserCollectionFragment. The loader's list is the
 * screen's tracks list, so each page only records the saved order (the ids as the server sent
 * them, which edit mode compares against) and redraws the list.
 */
public final class PageFetchCallback implements PagedLoader.Listener {
    public final UserCollectionFragment owner;

    public PageFetchCallback(UserCollectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemsLoaded(ArrayList<Track> tracks) {
        UserCollectionFragment fragment = owner;
        fragment.initialOrder.clear();
        fragment.currentOrder.clear();
        for (Track track : tracks) {
            fragment.initialOrder.add(track.getId());
            fragment.currentOrder.add(track.getId());
        }
        if (fragment.collectionAdapter != null) {
            fragment.collectionAdapter.notifyDataSetChanged();
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPageCached(String message, Call<ApiResponse<TracksResponse>> apiCall) {
    }
}
