package app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

/**
 * scroll listener used by the remote track source to keep the scroll
 * to top action reachable
 */
public final class RemoteScrollListener extends RecyclerView.OnScrollListener {

    public final TrackSource owner;

    public RemoteScrollListener(TrackSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        // Runs on every scroll event; the value 8 is passed through unchanged to the scroll-to-top
        // setup.
        AppUtils.setupScrollToTop(owner.rootView, recycler, owner.appBar, 8);
    }

}
