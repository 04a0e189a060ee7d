/*
 * Signals a slider tap to the owning TrackListAdapter2's listener by calling onSliderClick, which
 * takes no arguments.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Track;

public final class SliderClickListener implements View.OnClickListener {
    public final TrackListAdapter2 owner;

    public SliderClickListener(TrackListAdapter2 owner, Track item) {
        this.owner = owner;
    }//SliderClickListener

    @Override
    public void onClick(View v) {
        owner.listener.onSliderClick();
    }//onClick
}
