package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

import app.overlay.FadingOverlayHolder;
import app.overlay.OverlayHolder;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * kind fixes the target and the value type. 0 sets a View colour and 1 a ProgressBar's progress,
 * both from an Integer. 2 sets the overlay alpha from a Float; higher kinds redraw the time bar, which
 * animates its own scrubber.
 */
public final class ValueAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ValueAnimationListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((View) this.target).setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            case 1:
                ((ProgressBar) this.target).setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            case 2:
                OverlayHolder overlayHolder = (FadingOverlayHolder) this.target;
                overlayHolder.overlayView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            default:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.invalidate();
                break;
        }
    }
}
