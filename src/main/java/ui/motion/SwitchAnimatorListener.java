package ui.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import indicator.LoopingIndicator;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import F.a_2;

import app.database.TrackListListener;

import app.files.BaseDialogFragment;

import graphics.CallbackDrawable;

import widget.TintCallback;
import widget.TintedButton;

import java.util.ArrayList;

// Shared animator listener; kind selects what is done with the target.
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    /**
     * kind picks the branch in every callback, and target is cast to the type that branch expects.
     * A target of any other type throws ClassCastException when the animation event fires.
     */
    public SwitchAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 4 reacts to cancel, with the same reset it does on end, so the layout is
        // cleared whether the animation ends or is cancelled.
        switch (kind) {
            case 4:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.D = null;
                layout.r = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).h = null;
                return;
            case 1:
                TrackListListener listener = (TrackListListener) target;
                // The field is cleared only while it still holds this animator, so an animator
                // stored after this one started is not dropped.
                if ((ValueAnimator) listener.listener == animator) {
                    listener.listener = null;
                }
                return;
            case 2:
                LoopingIndicator owner = (LoopingIndicator) target;
                // Every end resets the owner and starts its animator again, so kind 2 repeats
                // until something else stops it.
                owner.reset();
                owner.animator.start();
                return;
            case 3:
                ((ExpandableTransformationBehavior) target).b = null;
                return;
            case 4:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.D = null;
                layout.r = false;
                return;
            case 5:
                ((BaseDialogFragment) target).onAnimationFinished();
                // The listener removes itself after the first end, so a reused animator does not
                // call onAnimationFinished again.
                animator.removeListener(this);
                return;
            default:
                // Every kind not listed above lands here, kind 6 included. At the end it reapplies
                // each button's whole tint list.
                CallbackDrawable drawable;
                ArrayList list;
                int size;
                drawable = (CallbackDrawable) target;
                // Iterates over a copy, so a callback that changes the drawable's list during the
                // loop does not disturb it.
                list = new ArrayList(drawable.callbacks);
                size = list.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList tint = ((TintCallback) list.get(i)).button.tintList;
                    if (tint != null) {
                        a_2.h(drawable, tint);
                    }
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            // At the start, kind 6 applies each button's color for its current state, falling back
            // to the list's default color.
            case 6:
                CallbackDrawable drawable;
                ArrayList list;
                int size;
                drawable = (CallbackDrawable) target;
                list = new ArrayList(drawable.callbacks);
                size = list.size();
                for (int i = 0; i < size; i++) {
                    TintedButton button = ((TintCallback) list.get(i)).button;
                    ColorStateList tint = button.tintList;
                    if (tint != null) {
                        a_2.g(drawable, tint.getColorForState(button.stateSet, tint.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
