package app.fragments;

import app.ui.adapters.UserTracksHolder;

/**
 * listener handed to the published track adapter; holds the owning fragment
 */
public final class LoadMoreListener implements UserTracksHolder.UserTracksListener {

    public final UserPublishedTracksFragment owner;

    /**
     * Only stores the owning fragment; this class adds no behaviour of its own.
     */
    public LoadMoreListener(UserPublishedTracksFragment owner) {
        this.owner = owner;
    }

}
