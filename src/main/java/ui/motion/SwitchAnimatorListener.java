/*
 * Animator end handler whose action depends on kind. Kind 1 clears TrackListListener.obj3 only
 * when the animator that ended is the one stored there, so an animator stored later is kept. Every
 * other kind does just the adapter's default.
 */
package ui.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import app.database.TrackListListener;

// Shared animator listener; kind selects what is done with the target.
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    public SwitchAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 1:
                TrackListListener listener = (TrackListListener) target;
                if ((ValueAnimator) listener.obj3 == animator) {
                    listener.obj3 = null;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
