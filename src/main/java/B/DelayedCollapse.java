package B;

import android.view.View;

import app.animation.ViewEffects;

/**
 * The app's own delayed step. Kind 2: the request-error caption that ApiCallback showed animates
 * closed again.
 */
public final class DelayedCollapse implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedCollapse(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ViewEffects.collapse((View) target);
        }
    }
}
