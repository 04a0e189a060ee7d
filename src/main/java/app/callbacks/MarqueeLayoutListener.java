/*
 * Starts an endless horizontal slide of a view once layout has given it and its container real
 * widths.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public final class MarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View container;

    public final View view;

    public MarqueeLayoutListener(View view, View view2) {
        this.view = view;
        this.container = view2;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Removing itself first makes the animation start once, not on every later layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Shifts right by the container width plus the view width, for example 300 + 120 = 420 px
        // per cycle.
        Animation translateAnimation = new TranslateAnimation(0.0f, this.container.getWidth() + view.getWidth(), 0.0f, 0.0f);
        translateAnimation.setDuration(1500);
        // -1 is Animation.INFINITE; the linear interpolator keeps the speed steady over each 1.5 s
        // cycle.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setInterpolator(new LinearInterpolator());
        view.clearAnimation();
        view.startAnimation(translateAnimation);
    }
}
