/*
 * On tap, reports onTrackMoved with the owner's whole track list and the row position fixed when
 * this listener was built.
 */
package app.ui.adapters;

import android.view.View;

// ===== TrackListAdapter2 =====
public final class PositionClickListener2 implements View.OnClickListener {
    public final TrackListAdapter2 owner;
    public final int position;
    public PositionClickListener2(TrackListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onTrackMoved(position, owner.tracks);
    }
}
