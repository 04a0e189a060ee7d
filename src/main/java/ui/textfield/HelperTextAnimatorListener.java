/*
 * Completes a caption change animated by IndicatorController.changeCaptionState. At start it makes
 * the incoming caption visible at zero alpha so the fade can bring it in. At end it writes the new
 * state into the controller and clears the controller's animator reference. It then hides the
 * outgoing caption and resets the incoming one to full alpha and zero translation, which is also
 * the final look when the animation is cancelled.
 */
package ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class HelperTextAnimatorListener extends AnimatorListenerAdapter {
    public final TextView hideView;
    public final IndicatorController indicator;
    public final TextView showView;
    public final int state;
    public final int captionType;

    public HelperTextAnimatorListener(IndicatorController indicator, int state, TextView hideView, int captionType, TextView showView) {
        super();
        this.indicator = indicator;
        this.state = state;
        this.hideView = hideView;
        this.captionType = captionType;
        this.showView = showView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View captionView;
        IndicatorController indicator = this.indicator;
        indicator.captionState = state;
        indicator.currentAnimator = null;
        captionView = hideView;
        if (captionView != null) {
            // INVISIBLE (4) hides the outgoing caption but keeps its space. When that caption is
            // the error caption (type 1), its text is also cleared.
            captionView.setVisibility(4);
            if (captionType == 1) {
                TextView errorView = indicator.errorView;
                if (errorView != null) {
                    errorView.setText(null);
                }
            }
        }
        captionView = showView;
        if (captionView != null) {
            captionView.setTranslationY(0.0f);
            captionView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View captionView = showView;
        if (captionView != null) {
            captionView.setVisibility(0);
            captionView.setAlpha(0.0f);
        }
    }
}
