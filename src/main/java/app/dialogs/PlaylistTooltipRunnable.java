/*
 * Delayed step that passes the tooltip's arrow view to CoachTooltip.fadeInView, doing nothing once
 * the tooltip's activity is null or destroyed.
 */
package app.dialogs;

import android.app.Activity;

public final class PlaylistTooltipRunnable implements Runnable {
    public final CoachTooltip owner;

    public PlaylistTooltipRunnable(CoachTooltip tooltip) {
        this.owner = tooltip;
    }

    @Override
    public final void run() {
        Activity activity = this.owner.activity;
        if (activity != null && !activity.isDestroyed()) {
            CoachTooltip.fadeInView(this.owner.arrow);
        }
    }
}
