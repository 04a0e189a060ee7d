/*
 * Passes loader, deletion and dialog events back into one SearchTracksFragment. Load start and
 * failure change the shimmer through AppUtils, and each loaded response's tracks are appended to
 * the fragment's items. A deletion refreshes the adapter, and cancel resets the track selection.
 */
package app.search;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.tracklist.TrackAdapter;
import app.ui.DeleteListener;
import app.ui2.SearchGroupListener;

import net.welretro.android.struct.SearchGroupResponse;

public final class SearchResultListener implements Cancelable, SearchGroupListener, DeleteListener {

    public final SearchTracksFragment fragment;

    public SearchResultListener(SearchTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStarted() {
        AppUtils.hideShimmer(fragment.rootView, fragment.shimmerLayout);
    }

    @Override
    public void onLoadFailed() {
        AppUtils.showShimmer(fragment.rootView, fragment.shimmerLayout);
    }

    @Override
    public void onSearchGroupLoaded(SearchGroupResponse response) {

        // Appends instead of replacing, so each response adds its tracks after those already
        // shown. The notify then redraws the whole list.
        fragment.items.addAll(response.getTracks());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleted() {
        fragment.adapter.refresh();
    }

    @Override
    public void cancel() {
        TrackAdapter adapter = fragment.adapter;
        String type = adapter.dialogType;
        // Resets the selection with the adapter's current dialogType, the same call that
        // SearchTrackListener makes on retry.
        AppUtils.resetTrackSelection(fragment.activity, adapter, fragment.rootView, fragment.items, fragment.selectedItems, type);
    }
}
