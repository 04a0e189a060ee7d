/*
 * Toggles the selection of one track row on a long press, keeping the track's selected flag and
 * the row checkbox in step.
 */
package app.ui.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import net.welretro.android.struct.Track;

public final class SelectableLongClickListener implements View.OnLongClickListener {
    public final TrackListAdapter2.TrackViewHolder holder;
    public final Track item;
    public final TrackListAdapter2 owner;

    public SelectableLongClickListener(TrackListAdapter2 adapter, Track track, TrackListAdapter2.TrackViewHolder trackViewHolder) {
        this.owner = adapter;
        this.item = track;
        this.holder = trackViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        final Track track = this.item;
        // The drag (edit) state is cleared whichever branch runs.
        track.setDrag(false);

        // Deselecting hands the background to the adapter's setSelectedBackground, while selecting
        // clears it with ColorDrawable(0), a fully transparent colour.
        if (track.isSelected()) {
            track.setSelected(false);
            this.holder.selectCheckBox.setChecked(false);
            this.owner.setSelectedBackground(holder);
        } else {
            track.setSelected(true);
            this.holder.selectCheckBox.setChecked(true);
            ColorDrawable drawable = new ColorDrawable(0);
            this.holder.rootBackground.setBackgroundDrawable(drawable);
        }

        // Returning true consumes the long press, so the row's click listener does not also run on
        // release.
        return true;
    }
}
