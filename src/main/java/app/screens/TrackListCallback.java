/*
 * Receives load and delete results for LikedTracksFragment. Loaded tracks replace the fragment's
 * list contents in place and update the header's visibility. A deletion only calls the adapter's
 * d(), and load errors are ignored.
 */
package app.screens;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.ui.DeleteListener;
import app.ui.content.TrackListener;

import retrofit2.Call;

public final class TrackListCallback implements TrackListener, DeleteListener {
    public final LikedTracksFragment owner;

    public TrackListCallback(LikedTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDeleted() {
        owner.adapter.d();
    }

    @Override
    public void onTracksLoaded(ArrayList list) {
        // The contents are cleared and refilled rather than the list being reassigned, so the
        // adapter keeps the same list object.
        owner.tracks.clear();
        owner.tracks.addAll(list);
        owner.adapter.d();
        AppUtils.setVisibilityByZero(owner.tracks.size(), owner.headerLayout);
    }

    @Override
    public void onError(String message, Call call) {}
}
