/*
 * Shows the AppUtils demo dialog on a long press, using the adapter's context, which must be a
 * FragmentActivity.
 */
package app.ui.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;

public final class TrackLongClickListener implements View.OnLongClickListener {
    public final TrackListAdapter2 owner;

    public TrackLongClickListener(TrackListAdapter2 adapter) {
        this.owner = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        AppUtils.showDemoDialog((FragmentActivity) this.owner.context);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
