/*
 * Opens a TrackListDialog for one track when its info button is tapped, filling it from the
 * adapter's getTrackOptions, so each adapter subclass supplies its own option list.
 */
package app.tracklist;

import android.view.View;

import net.welretro.android.struct.Track;

import app.dialogs2.TrackListDialog;

public final class TrackDialogClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final Track track;
    public final TrackViewHolder holder;

    public TrackDialogClickListener(TrackAdapter trackAdapter, Track track, TrackViewHolder trackViewHolder) {
        this.adapter = trackAdapter;
        this.track = track;
        this.holder = trackViewHolder;
    }

    @Override
    public void onClick(View view) {
        TrackListDialog trackListDialog = new TrackListDialog();
        Track track = trackListDialog.track = this.track;
        // The position is read at tap time, so it reflects moves made since the row was bound.
        trackListDialog.selectedIndex = this.holder.getPosition();
        TrackAdapter adapter = this.adapter;
        trackListDialog.trackList = adapter.getTrackOptions(track);
        trackListDialog.trackingHelper = new io.sentry.android.replay.util.TargetCallbackHolder(this, 23);
        trackListDialog.show(adapter.activity.getSupportFragmentManager(), (String) null);
    }
}
