/*
 * Hides the given layout by setting it to GONE when run, but only while the tooltip's activity
 * still exists and is not destroyed, so a late post leaves that screen's views alone.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class HideViewRunnable implements Runnable {
    public final CoachTooltip owner;
    public final View view;

    public HideViewRunnable(CoachTooltip tooltip, FrameLayout frameLayout) {
        this.owner = tooltip;
        this.view = frameLayout;
    }

    @Override
    public final void run() {
        Activity activity = this.owner.activity;
        if (activity != null && !activity.isDestroyed()) {
            this.view.setVisibility(View.GONE);
        }
    }
}
