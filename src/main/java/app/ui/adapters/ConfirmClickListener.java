/*
 * On click, calls AppUtils.openPlan with the owning TrackListAdapter2's context and a null second
 * argument; nothing from the clicked view is used.
 */
package app.ui.adapters;

import android.view.View;

import app.util.AppUtils;

public final class ConfirmClickListener implements View.OnClickListener {

    public final TrackListAdapter2 owner;    public ConfirmClickListener(TrackListAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openPlan(owner.context, null);
    }

}
