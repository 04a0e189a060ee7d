package app.ui.adapters;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.struct.Track;

// ===== ArtistDetailAdapter =====
public final class TrackCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ArtistDetailAdapter owner;
    public final Track track;
    public final ArtistDetailAdapter.ArtistDetailViewHolder holder;
    public TrackCheckChangeListener(ArtistDetailAdapter owner, Track item, ArtistDetailAdapter.ArtistDetailViewHolder holder) {
        this.owner = owner;
        this.track = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A non-downloadable track has its box unchecked again and the demo dialog shown, and
        // track.selected is left unchanged.
        if (!track.getDownloadable()) {
            holder.selectCheckBox.setChecked(false);
            AppUtils.showDemoDialog((FragmentActivity) owner.context);
        } else {
            // The selection and background are updated before the listener is told. A checked box
            // requests play and an unchecked one reports a long press.
            track.selected = isChecked;
            owner.setSelectedBackground(holder);
            if (holder.selectCheckBox.isChecked()) {
                owner.listener.onTrackPlayRequested(track);
            } else {
                owner.listener.onTrackLongPressed(track);
            }
        }
    }
}
