/*
 * Animator update listener that either redraws a view (kind 0) or sets its height from the
 * animated value (any other kind).
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final View view;

    public ViewAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.view.invalidate();
                break;
            default:
                // The animator must produce Integer pixel heights; setLayoutParams triggers a new
                // layout, so animating 0 to 240 grows the view to 240 px tall.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                layoutParams.height = intValue;
                this.view.setLayoutParams(layoutParams);
                break;
        }
    }
}
