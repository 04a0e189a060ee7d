/*
 * Reacts to a change in a row's selection checkbox in a TrackListAdapter2. For a downloadable
 * track, it updates the selected flag and the row background. It then tells the owner's listener
 * which way the box went.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.struct.Track;

// ===== TrackListAdapter2 =====
public final class TrackCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TrackListAdapter2 owner;
    public final Track track;
    public final TrackListAdapter2.TrackViewHolder holder;
    public TrackCheckChangeListener(TrackListAdapter2 owner, Track item, TrackListAdapter2.TrackViewHolder holder) {
        this.owner = owner;
        this.track = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A non-downloadable track has its box unchecked again and the demo dialog shown, and
        // the track's selection is left unchanged.
        if (!track.isDownloadable()) {
            holder.selectCheckBox.setChecked(false);
            // The owner's context must be a FragmentActivity for this cast to succeed.
            AppUtils.showDemoDialog((FragmentActivity) owner.context);
        } else {
            track.setSelected(isChecked);
            owner.setSelectedBackground(holder);
            // This branch reads the checkbox's current state, not the isChecked argument. Checked
            // calls onTrackPlayRequested, and unchecked calls onTrackLongPressed.
            if (holder.selectCheckBox.isChecked()) {
                owner.listener.onTrackPlayRequested(track);
            } else {
                owner.listener.onTrackLongPressed(track);
            }
        }
    }
}
