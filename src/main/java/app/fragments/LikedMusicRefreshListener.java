/*
 * Handles pull-to-refresh on a ChartFragment. It clears any selection, resets the fragment's
 * paginator to its first page and fetches offset 0 of the liked tracks again.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import retrofit2.Call;
import app.loaders.PagedLoader;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;
import utils.AppUtils;

public final class LikedMusicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChartFragment fragment;

    public LikedMusicRefreshListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        ChartFragment fragment = this.fragment;

        // The selection is reset only when at least one track is selected.
        if (fragment.selectedTracks.size() != 0) {
            AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.displayTracks, fragment.selectedTracks);
        }

        PagedLoader paginator = fragment.paginator;
        String str_1 = String.valueOf(0);
        Call<ApiResponse<TracksResponse>> call = ApiClient.getApi().getUserLikedTracks(str_1);

        // Items, page and both flags are reset before fetchPage sends the offset-0 call, so the
        // loader restarts from page 0 with an empty item list.
        paginator.items.clear();
        paginator.page = 0;
        paginator.refreshFlag = Boolean.FALSE;
        paginator.loadingFlag = Boolean.FALSE;

        paginator.fetchPage(call);
    }
}
