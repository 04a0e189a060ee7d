/*
 * Serves LikedTracksFragment in three roles: queue listener, cancel hook and swipe-refresh
 * listener. A queue change and a cancel both reset the current track selection and footer. A
 * refresh also clears any selection, then resets the loader to offset 0, cancels every request
 * still in flight and loads the first page of liked tracks again.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.tracklist.TrackAdapter;
import app.ui.content.TrackListLoader;
import app.ui2.QueueListener;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.TrackList;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public final class ReloadHandler implements QueueListener, Cancelable, SwipeRefreshLayout.OnRefreshListener {
    public final LikedTracksFragment owner;

    public ReloadHandler(LikedTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onQueueChanged() {
        LikedTracksFragment fragment = this.owner;
        FragmentActivity activity = fragment.activity;
        TrackAdapter adapter = fragment.adapter;
        AppUtils.resetTrackSelection(activity, adapter, fragment.rootView, fragment.tracks, fragment.selectedTracks, adapter.dialogType);
    }

    @Override
    public void cancel() {
        LikedTracksFragment fragment = this.owner;
        FragmentActivity activity = fragment.activity;
        TrackAdapter adapter = fragment.adapter;
        AppUtils.resetTrackSelection(activity, adapter, fragment.rootView, fragment.tracks, fragment.selectedTracks, adapter.dialogType);
    }

    @Override
    public void onRefresh() {
        LikedTracksFragment fragment = this.owner;
        // Resetting is skipped when nothing is selected, so a plain refresh leaves the footer
        // alone.
        if (fragment.selectedTracks.size() != 0) {
            FragmentActivity activity = fragment.activity;
            TrackAdapter adapter = fragment.adapter;
            AppUtils.resetTrackSelection(activity, adapter, fragment.rootView, fragment.tracks, fragment.selectedTracks, adapter.dialogType);
        }
        TrackListLoader loader = fragment.loader;
        Call<ApiResponse<TrackList>> call = ApiClient.getApiService().getUserLikedTracks(String.valueOf(0), 0L, 0);
        // The chained assignment sets reloading and showProgress to false together. The offset
        // goes back to 0 so the reload starts at the first page.
        loader.offset = 0;
        loader.showProgress = loader.reloading = Boolean.FALSE;
        ArrayList requests = loader.requests;
        // Cancel every request still pending before reloading from the first page
        while (requests.size() > 0) {
            Call request = (Call) requests.get(0);
            // Removing by object drops the first equal element, which is the one just read at
            // index 0, so each pass shrinks the list and the loop ends.
            requests.remove(request);
            request.cancel();
        }
        // Uses loadTracks directly, while the first load in onViewCreated goes through
        // scheduleLoad.
        loader.loadTracks(call);
    }
}
