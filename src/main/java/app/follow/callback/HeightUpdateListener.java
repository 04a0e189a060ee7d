/*
 * Animator update listener that writes each animated integer into a view's layout height, so the
 * view grows or shrinks frame by frame.
 */
package app.follow.callback;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final View target;
    
    public HeightUpdateListener(final View target) {
        this.target = target;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // fails.
        final int intValue = (Integer)valueAnimator.getAnimatedValue();
        final View target = this.target;
        final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = intValue;
        // Setting the params again requests a new layout; changing the height field alone would
        // not.
        target.setLayoutParams(layoutParams);
    }
}
