/*
 * On a long press of an offline track row, opens the offline tracks dialog on the activity of the
 * TrackListListener's fragment, with a TrackDeleteListener for this row's position and item. The
 * adapter's listener must be a TrackListListener for the cast to succeed.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.TrackDeleteListener;
import app.fragments.TrackListListener;
import app.ui.DialogLauncher;
import app.model.CollectionItem;

public final class TrackLongClickListener2 implements View.OnLongClickListener {
    public final MusicOfflineAdapter adapter;
    public final int position;
    public final CollectionItem item;

    public TrackLongClickListener2(int position, MusicOfflineAdapter adapter, CollectionItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        TrackListListener listener = (TrackListListener) adapter.listener;
        DialogLauncher.showOfflineTracksDialog(listener.fragment.activity, true,
                new TrackDeleteListener(listener, position, item));
        // Returning false marks the long press as not consumed, so the view may still go on to
        // handle the gesture.
        return false;
    }
}
