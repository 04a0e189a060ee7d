package app.common;

import android.view.View;
import android.widget.TextView;

import app.animation.ViewEffects;
import app.ui.SnackbarAnimator;

/**
 * A delayed step of the activity's banners; kind picks the step and what target holds. Kind 3 ends
 * the reconnect banner 3 s after SnackbarAnimator.showAnimated: the offline text goes (GONE) and
 * the reconnect layout collapses.
 */
public final class IndexedAction implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                SnackbarAnimator holder = (SnackbarAnimator) target;
                ((TextView) holder.tempPoints).setVisibility(View.GONE);
                ViewEffects.collapse((View) holder.edgePath);
                return;
            default:
                return;
        }
    }
}
