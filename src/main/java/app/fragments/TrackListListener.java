package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.MusicOfflineAdapter;

/**
 * listener handed to the offline music adapter; holds the owning fragment
 * and the layout manager of its track list
 */
public final class TrackListListener implements MusicOfflineAdapter.MusicListener {

    public final OfflineMusicFragment fragment;
    public final LinearLayoutManager layoutManager;

    /**
     * Both references are stored as given; nothing in this class checks them for null.
     */
    public TrackListListener(OfflineMusicFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

}
