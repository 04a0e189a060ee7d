/*
 * Makes the given image visible when run, unless the tooltip's activity is null or destroyed.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.ImageView;

public final class ShowViewRunnable implements Runnable {
    public final CoachTooltip owner;
    public final ImageView view;

    public ShowViewRunnable(CoachTooltip tooltip, ImageView imageView) {
        this.owner = tooltip;
        this.view = imageView;
    }

    @Override
    public final void run() {
        Activity activity = this.owner.activity;
        if (activity != null && !activity.isDestroyed()) {
            // 0 is View.VISIBLE.
            this.view.setVisibility(0);
        }
    }
}
