/*
 * Reports a tapped track row to the TrackListAdapter's listener, passing the row's position and
 * the adapter's whole track list.
 */
package app.ui.adapters;

import android.view.View;

import java.util.ArrayList;

import net.welretro.android.struct.Track;

public final class PositionClickListener implements View.OnClickListener {
    public final TrackListAdapter owner;
    /**
     * Fixed when the listener is created at bind time; the track list, by contrast, is read from
     * the owner only when the row is tapped.
     */
    public final int position;

    // constructor to initialize the variables
    public PositionClickListener(TrackListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TrackListAdapter.OnTrackClickListener listener = owner.listener;
        ArrayList<Track> tracks1 = owner.tracks;
        listener.onItemsSelected(position, tracks1);
    }
}
