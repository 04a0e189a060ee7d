/*
 * On tap, calls AppUtils.openPlan with the owning TrackListAdapter2's context and null. That
 * context must be a FragmentActivity for the cast to succeed.
 */
package app.ui.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

// ===== TrackListAdapter2 =====
public final class FragmentOpenClickListener implements View.OnClickListener {
    public final TrackListAdapter2 owner;
    public FragmentOpenClickListener(TrackListAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openPlan((FragmentActivity) owner.context, null);
    }
}
