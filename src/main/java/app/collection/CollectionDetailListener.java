/*
 * Passes track, queue and navigation events to a CollectionDetailFragment: a queue change reopens
 * its track menu, newly loaded tracks refresh its adapter and then its empty state, and opening
 * and closing switch the loading state on its root view on and off.
 */
package app.collection;

import androidx.annotation.NonNull;

import app.callbacks.AppUtils;
import app.ui.NavigationListener;
import app.ui.content.TrackListener;
import app.ui2.QueueListener;

import java.util.ArrayList;

import retrofit2.Call;

public final class CollectionDetailListener implements TrackListener, QueueListener, NavigationListener {
    public final CollectionDetailFragment host;

    public CollectionDetailListener(CollectionDetailFragment host){
        this.host = host;
    }

    @Override
    public void onQueueChanged() {
        this.host.showTrackMenu();
    }

    @Override
    public void onTracksLoaded(@NonNull ArrayList newTracks) {
        // The incoming newTracks list is not read here; only the fragment's adapter is told its
        // data changed.
        host.tracksAdapter.notifyDataSetChanged();
        host.updateEmptyState();
    }

    @Override
    public void onError(@NonNull String category, Call call) {

    }

    @Override
    public void onOpen() {
        AppUtils.setLoadingState(host.rootView, true);
    }

    @Override
    public void onClose() {
        AppUtils.setLoadingState(host.rootView, false);
    }
}
