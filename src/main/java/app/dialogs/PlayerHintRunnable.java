/*
 * When run, passes the tooltip's understandText to CoachTooltip.fadeInView, skipping it if the
 * tooltip's activity is null or destroyed by the time the delayed post fires.
 */
package app.dialogs;

import android.app.Activity;

public final class PlayerHintRunnable implements Runnable {
    public final CoachTooltip owner;

    public PlayerHintRunnable(CoachTooltip tooltip) {
        this.owner = tooltip;
    }

    @Override
    public final void run() {
        Activity activity = this.owner.activity;
        if (activity != null && !activity.isDestroyed()) {
            CoachTooltip.fadeInView(this.owner.understandText);
        }
    }
}
