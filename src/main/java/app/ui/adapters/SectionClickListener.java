/*
 * Passes the tapped track straight to the owning TrackListAdapter2's listener through
 * onTrackClick, adding no filtering or state of its own.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Track;

public final class SectionClickListener implements View.OnClickListener {
    public final Track item;
    public final TrackListAdapter2 owner;

    public SectionClickListener(TrackListAdapter2 owner, Track item) {
        this.owner = owner;
        this.item = item;
    }//SectionClickListener

    @Override
    public void onClick(View v) {
        owner.listener.onTrackClick(item);
    }//onClick
}
