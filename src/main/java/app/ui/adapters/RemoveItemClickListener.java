/*
 * On tap, reports onListEmpty first. It then removes the track at the captured position from the
 * owner's list and tells the adapter about the removal and the shifted rows.
 */
package app.ui.adapters;

import android.view.View;

// ===== TrackListAdapter2 =====
public final class RemoveItemClickListener implements View.OnClickListener {
    public final TrackListAdapter2 owner;
    public final int position;
    public RemoveItemClickListener(TrackListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onListEmpty();
        int pos = position;
        owner.tracks.remove(pos);
        owner.notifyItemRemoved(pos);
        // Example: with 5 tracks, removing position 2 leaves 4, so the change range starts at 2
        // with a count of 4.
        owner.notifyItemRangeChanged(pos, owner.getItemCount());
    }
}
