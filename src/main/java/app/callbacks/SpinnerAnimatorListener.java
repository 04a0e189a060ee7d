/*
 * Animator listener with two modes fixed by the constructor. With a view and a ValueAnimator, the
 * end of the watched animation hides the view and cancels that second animator. With a
 * SpinnerDrawable and its SpinnerState, each start resets the drawable's rotation, and each repeat
 * advances the spinner by one cycle and restarts the animator when a restart is flagged.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import app.progress.SpinnerDrawable;
import app.progress.SpinnerState;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * Holds the ValueAnimator for kind 0 and the SpinnerDrawable for kind 1, so every read casts
     * by kind.
     */
    public final Object spinner;
    /**
     * Holds the View for kind 0 and the SpinnerState for kind 1.
     */
    public final Object state;

    public SpinnerAnimatorListener(View view, ValueAnimator valueAnimator) {
        kind = 0;
        this.state = view;
        this.spinner = valueAnimator;
    }

    public SpinnerAnimatorListener(SpinnerDrawable spinnerDrawable, SpinnerState spinnerState) {
        kind = 1;
        this.spinner = spinnerDrawable;
        this.state = spinnerState;
    }

    private final void handleStartAnimation(Animator animator) {
    }

    private final void handleEndAnimation(Animator animator) {
    }

    private final void handleCancelAnimation(Animator animator) {
    }

    private final void handleRepeatAnimation(Animator animator) {
    }

    private final void handlePauseAnimation(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // 8 is View.GONE; the view is hidden before the other animator is cancelled.
            case 0:
                ((View) this.state).setVisibility(8);
                ((ValueAnimator) this.spinner).cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            default:
                SpinnerDrawable spinnerDrawable = (SpinnerDrawable) this.spinner;
                SpinnerState spinnerState = (SpinnerState) this.state;
                // Each repeat applies the full step, stores the current angles as the previous ones and moves
                // to the next colour with wrap-around, e.g. index 2 of 3 colours goes to 0.
                spinnerDrawable.updateState(1.0f, spinnerState, true);
                spinnerState.prevStartAngle = spinnerState.startAngle;
                spinnerState.prevEndAngle = spinnerState.endAngle;
                spinnerState.prevSweepAngle = spinnerState.sweepAngle;
                spinnerState.setColorIndex((spinnerState.colorIndex + 1) % spinnerState.colors.length);
                // Without a restart, rotation counts completed cycles: 0 after start, 3 after
                // three repeats. With restarting set, the flag is cleared and the animator is
                // cancelled and started again with 1332 ms; the cancel reaches onAnimationCancel
                // and onAnimationEnd, which do nothing for this kind.
                if (!spinnerDrawable.restarting) {
                    spinnerDrawable.rotation += 1.0f;
                } else {
                    spinnerDrawable.restarting = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    // pendingReset is cleared only on the restart path; ordinary repeats leave it
                    // as it is.
                    if (spinnerState.pendingReset) {
                        spinnerState.pendingReset = false;
                    }
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            // Runs on every start, including the restart inside onAnimationRepeat, so the rotation
            // count begins again at 0.
            default:
                ((SpinnerDrawable) this.spinner).rotation = 0.0f;
                break;
        }
    }
}
