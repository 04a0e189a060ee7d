/*
 * Animator update listener that invalidates one view on every animation frame, so the view is
 * redrawn each step.
 */
package app.follow.callback;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final View view;
    
    public InvalidateOnUpdateListener(final ImageView view) {
        this.view = view;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.view.invalidate();
    }
}
