/*
 * Scroll listener for the offline track list that, on every scroll event, passes the owner's root
 * view, app bar and the value 12 to AppUtils.setupScrollToTop.
 */
package app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class TrackScrollListener extends RecyclerView.OnScrollListener {
    public final OfflineMusicFragment owner;

    public TrackScrollListener(OfflineMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        OfflineMusicFragment f = owner;
        AppUtils.setupScrollToTop(f.rootView, rv, f.appBar, 12);
    }
}
