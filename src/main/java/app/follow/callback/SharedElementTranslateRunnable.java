/*
 * Moves one view from the position of a source view to that of a target view. It reads both views'
 * window locations and turns them into offsets from the moving view's own x and y. It then plays a
 * single translate animation that holds its end position. The values are read when the task runs,
 * so it gives the right result only once the views have been laid out.
 */
package app.follow.callback;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class SharedElementTranslateRunnable implements Runnable
{
    public final View movingView;
    public final View sourceView;
    public final View targetView;
    public final int duration;
    
    public SharedElementTranslateRunnable(final int duration, final View sourceView, final ImageView movingView, final View targetView) {
        this.sourceView = sourceView;
        this.movingView = movingView;
        this.targetView = targetView;
        this.duration = duration;
    }
    
    // Moves the moving view from the source view's horizontal center to the target view's.
    @Override
    public final void run() {
        // The true argument makes the set share one interpolator across its child animations.
        final AnimationSet set = new AnimationSet(true);
        final int[] sourceLocation = { 0, 0 };
        this.sourceView.getLocationInWindow(sourceLocation);
        // getWidth() / 2 is integer division, so an odd width rounds down: a width of 61 gives 30.
        final float sourceCenterX = sourceLocation[0] + this.sourceView.getWidth() / 2;
        final View movingView = this.movingView;
        // Translate values are offsets from the view's own place, so its x is subtracted. Example:
        // a source at 100 with width 60 has its center at 130, and a moving view at x 40 starts 90
        // pixels to the right.
        final float fromX = sourceCenterX - movingView.getX();
        final int[] targetLocation = { 0, 0 };
        this.targetView.getLocationInWindow(targetLocation);
        final float toX = targetLocation[0] + this.targetView.getWidth() / 2 - movingView.getX();
        final int[] sourceLocationY = { 0, 0 };
        this.sourceView.getLocationInWindow(sourceLocationY);
        // Vertically the top edges are used, not the centers as for x.
        final float fromY = sourceLocationY[1] - movingView.getY();
        final int[] targetLocationY = { 0, 0 };
        this.targetView.getLocationInWindow(targetLocationY);
        final TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, targetLocationY[1] - movingView.getY());
        animation.setDuration(this.duration);
        // Fill-after on the set keeps the view at the target offset once the animation ends.
        set.setFillAfter(true);
        set.addAnimation(animation);
        movingView.startAnimation(set);
    }
}
