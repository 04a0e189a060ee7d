/*
 * On tap, calls DialogLauncher.showOfflineTracksDialog for the activity of the list's fragment,
 * passing a TrackDeleteListener built from that fragment, the row position and the track captured
 * at bind time.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.TrackDeleteListener;
import app.fragments.TrackListListener;
import app.model.CollectionItem;
import app.ui.DialogLauncher;

public final class PlayAllClickListener implements View.OnClickListener {
    public final int position;
    public final MusicOfflineAdapter owner;
    public final CollectionItem track;

    public PlayAllClickListener(int position, MusicOfflineAdapter adapter, CollectionItem item) {
        this.owner = adapter;
        this.position = position;
        this.track = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a TrackListListener or this cast throws.
        TrackListListener fragment = (TrackListListener) this.owner.listener;
        int position = this.position;
        CollectionItem track = this.track;
        TrackDeleteListener listener = new TrackDeleteListener(fragment, position, track);
        DialogLauncher.showOfflineTracksDialog(fragment.fragment.activity, true, listener);
    }
}
