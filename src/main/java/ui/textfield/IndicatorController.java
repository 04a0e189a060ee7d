/*
 * Manages the caption texts under a TextInputLayout. Caption views go into a horizontal row added
 * to the layout: index 0 and 1 share a frame and other indexes are appended to the row.
 * captionState 0, 1 or 2 stands for no caption, the error view or the helper view.
 * changeCaptionState switches either at once or through an AnimatorSet, and in the animated case
 * HelperTextAnimatorListener sets the new state when the animation ends. Both paths then call back
 * into the input layout.
 */
package ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.f1_2;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import animation.AnimatorSetHelper;

import app.typography.TextAppearanceUtils;

import interpolation.Interpolators;

import motion.MotionThemeResolver;

import viewcompat.ViewAnimatorHandle;
import viewcompat.ViewCompatHelper;

import net.welretro.android.R;

public final class IndicatorController {
    public ColorStateList errorColor;
    public Typeface captionTypeface;
    public LinearLayout captionLayout;
    /**
     * Number of caption views added and not yet removed. When it falls to 0 the row is set to
     * GONE.
     */
    public int captionCount;
    public FrameLayout captionFrame;
    public Animator currentAnimator;
    /**
     * Caption state now shown: 0 none, 1 error view, 2 helper view. During an animation it keeps
     * the old value until the listener writes the new one.
     */
    public int captionState;
    /**
     * Target state for the next change. refreshCaptionState sets it to 2 or 0 when the current
     * state is the error.
     */
    public int pendingState;
    public CharSequence errorText;
    public boolean errorEnabled;
    public CharSequence previousText;
    public int errorTextAppearance;
    public int helperTextAppearance;
    public ColorStateList helperTextColor;
    public CharSequence helperText;
    public boolean helperEnabled;
    public int captionTextAppearance;
    public final Context context;
    public final TextInputLayout inputLayout;
    public final TimeInterpolator decelerateInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final TimeInterpolator linearInterpolator;
    /**
     * Distance in pixels an incoming caption slides from: it animates from minus this value to 0.
     */
    public final float captionTranslationY;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public f1_2 errorView;
    public f1_2 helperView;

    public IndicatorController(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // longDuration and shortDuration resolve the same theme attribute. Only the fallback
        // passed differs, 217 against 167 ms.
        this.longDuration = MotionThemeResolver.resolveDuration(context, R.attr.motionDurationShort4, 217);
        this.mediumDuration = MotionThemeResolver.resolveDuration(context, R.attr.motionDurationMedium4, 167);
        this.shortDuration = MotionThemeResolver.resolveDuration(context, R.attr.motionDurationShort4, 167);
        // decelerateInterpolator and emphasizedInterpolator read the same easing attribute, with
        // DECELERATE and LINEAR as their fallbacks.
        this.decelerateInterpolator = MotionThemeResolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE);
        LinearInterpolator motionInterpolator = Interpolators.LINEAR;
        this.emphasizedInterpolator = MotionThemeResolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, motionInterpolator);
        this.linearInterpolator = MotionThemeResolver.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, motionInterpolator);
    }

    /**
     * On first use it builds the caption row: a horizontal LinearLayout added to the input layout.
     * The frame inside it takes all spare width through weight 1.
     */
    public final void addCaptionView(TextView textView, int index) {
        boolean isSideView;
        if (captionLayout == null && captionFrame == null) {
            Context ctx = context;
            captionLayout = new LinearLayout(ctx);
            captionLayout.setOrientation(0);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the full width and
            // wraps its height.
            inputLayout.addView(captionLayout, -1, -2);
            captionFrame = new FrameLayout(ctx);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1f);
            captionLayout.addView(captionFrame, lp);
            // Padding can only follow the edit text once it exists. Without one, the row keeps no
            // padding until updateCaptionPadding runs again.
            if (inputLayout.getEditText() != null) {
                updateCaptionPadding();
            }
        }

        // Index 0 and 1 share the frame and are drawn on top of each other in the same spot. Any
        // other index sits after the frame at its natural width.
        if (index == 0 || index == 1) {
            isSideView = true;
        } else {
            isSideView = false;
        }

        if (isSideView) {
            captionFrame.setVisibility(0);
            captionFrame.addView(textView);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            captionLayout.addView(textView, lp);
        }

        // Any add shows the row again, even after removeCaptionView hid it.
        captionLayout.setVisibility(0);
        captionCount++;
    }

    /**
     * Sets the caption row's padding from the edit text. Start and end copy the edit text's
     * relative padding, top uses the default helper-text dimension, and bottom is 0. Nothing
     * happens until both the row and the edit text exist.
     */
    public final void updateCaptionPadding() {
        LinearLayout layout = captionLayout;
        TextInputLayout input = inputLayout;
        boolean hasLayoutAndEdit = (layout != null) && (input.getEditText() != null);
        if (hasLayoutAndEdit) {
            EditText editText = input.getEditText();
            Context ctx = context;
            boolean largeFont = TextAppearanceUtils.isLargeFontScale(ctx);
            LinearLayout captionContainer = captionLayout;

            WeakHashMap<View, ViewAnimatorHandle> tags = ViewCompatHelper.animators;
            // Large font scales use fixed paddings, otherwise the captions line up with the edit text
            int existingStart = ViewCompatHelper.RelativePadding.getPaddingStart(editText);
            int startPadding = largeFont
                    ? ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : existingStart;
            int defaultTop = ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int topPadding = largeFont
                    ? ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                    : defaultTop;
            int existingEnd = ViewCompatHelper.RelativePadding.getPaddingEnd(editText);
            int endPadding = largeFont
                    ? ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : existingEnd;
            // Relative padding, so start and end swap sides in right-to-left layouts.
            ViewCompatHelper.RelativePadding.setPaddingRelative(captionContainer, startPadding, topPadding, endPadding, 0);
        }
    }

    /**
     * Cancelling an Animator also fires onAnimationEnd, so the listener still sets the new state
     * and hides the outgoing caption at once.
     */
    public final void cancelCaptionAnimation() {
        Animator animator = currentAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds animators for one caption view only when the view exists, its caption is enabled, and
     * it is the caption being shown or the one being hidden. Otherwise the list is left unchanged.
     */
    public final void createCaptionAnimators(ArrayList animators, boolean enabled, TextView textView, int captionType, int previousState, int newState) {
        if (textView == null) return;
        if (!enabled) return;

        boolean isWillShow = (captionType == newState) || (captionType == previousState);
        if (!isWillShow) return;

        // The incoming caption fades to alpha 1 over mediumDuration with the emphasized
        // interpolator. The outgoing caption fades to 0 over shortDuration with the linear
        // interpolator.
        boolean shouldShow = (newState == captionType);
        float alpha = shouldShow ? 1.0f : 0.0f;

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, alpha);
        int duration = shouldShow ? mediumDuration : shortDuration;
        alphaAnimator.setDuration(duration);

        TimeInterpolator interpolator;
        if (shouldShow) {
            interpolator = emphasizedInterpolator;
        } else {
            interpolator = linearInterpolator;
        }
        alphaAnimator.setInterpolator(interpolator);

        // When another caption was showing, the incoming fade waits shortDuration so the old
        // caption fades out first. With the fallback timings, going from error to helper fades the
        // error out over 0 to 167 ms and fades the helper in from 167 to 334 ms.
        boolean hidingThenShowing = (captionType == newState) && (previousState != 0);
        if (hidingThenShowing) {
            alphaAnimator.setStartDelay(shortDuration);
        }
        animators.add(alphaAnimator);

        // After the same delay the incoming caption also slides down to 0 over longDuration, 167
        // to 384 ms with fallbacks. Coming from state 0 there is no delay and no slide.
        if (captionType == newState && previousState != 0) {
            float startTranslation = -this.captionTranslationY;
            float endTranslation = 0.0f;
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, startTranslation, endTranslation);
            translateAnimator.setDuration(longDuration);
            translateAnimator.setInterpolator(decelerateInterpolator);
            translateAnimator.setStartDelay(shortDuration);
            animators.add(translateAnimator);
        }
    }

    /**
     * Maps a state to its view: 1 gives the error view, 2 gives the helper view, and 0 or any
     * other value gives null. The result is also null while that view has not been created.
     */
    public final TextView getCaptionView(int captionType) {
        if (captionType == 0) return null;
        if (captionType == 1) {
            return errorView;
        }
        if (captionType == 2) {
            return helperView;
        }
        return null;
    }

    /**
     * Clears the stored error text and stops any running animation, then moves from the current
     * state to the pending one.
     */
    public final void refreshCaptionState() {
        errorText = null;
        cancelCaptionAnimation();
        // Read after the cancel, because cancelling lets the listener write the interrupted
        // animation's target state first.
        int currentState = captionState;

        // When the error is cleared, fall back to the helper text if there is one
        if (currentState == 1) {
            boolean canShowHelper = helperEnabled && !TextUtils.isEmpty(helperText);
            pendingState = canShowHelper ? 2 : 0;
        }

        int oldState = captionState;
        int newState = pendingState;
        // The error view's text is compared with the empty string, so any visible error text
        // counts as a change. The switch then animates whenever the layout is laid out and
        // enabled.
        boolean animate = shouldAnimateCaption(errorView, "");
        changeCaptionState(oldState, animate, newState);
    }

    /**
     * Undoes addCaptionView, choosing the container with the same 0-or-1 rule but applied to
     * captionType. When the last caption goes, the row is set to GONE (8).
     */
    public final void removeCaptionView(TextView textView, int captionType) {
        ViewGroup layout = captionLayout;
        if (layout == null) return;

        boolean isSideView = (captionType == 0 || captionType == 1) && captionFrame != null;

        if (isSideView) {
            captionFrame.removeView(textView);
        } else {
            layout.removeView(textView);
        }

        // The count drops on every call, even when the view was not a child, so each removal has
        // to match an earlier add to keep the count right.
        int remaining = --captionCount;
        if (remaining == 0) {
            captionLayout.setVisibility(8);
        }
    }

    /**
     * Returns true only when the input layout has been laid out and is enabled, and either the
     * state is changing or the view's text differs from charSequence. A null view always counts as
     * changed text.
     */
    public final boolean shouldAnimateCaption(TextView textView, CharSequence charSequence) {
        WeakHashMap<View, ViewAnimatorHandle> tags = ViewCompatHelper.animators;
        TextInputLayout input = inputLayout;
        boolean isLaidOut = ViewCompatHelper.LayoutState.isLaidOut(input);
        boolean isEnabled = input.isEnabled();
        int pending = pendingState;
        int current = captionState;
        boolean stateChanged = pending != current;

        boolean textChanged = true;
        if (textView != null) {
            CharSequence text = textView.getText();
            textChanged = !TextUtils.equals(text, charSequence);
        }
        return isLaidOut && isEnabled && (stateChanged || textChanged);
    }

    /**
     * A change to the same state returns at once, without touching the views or calling back into
     * the input layout.
     */
    public final void changeCaptionState(int preState, boolean animate, int nexState) {
        if (preState == nexState) return;

        TextView oldView;
        TextView newView;
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            // Kept so cancelCaptionAnimation can stop it. The listener clears this reference when
            // the set ends.
            currentAnimator = set;
            ArrayList animators = new ArrayList();
            // Helper animators are added first, then error animators. A change from 1 to 2
            // therefore yields the error fade-out plus the helper's delayed fade-in and slide, all
            // played together.
            createCaptionAnimators(animators, helperEnabled, helperView, 2, preState, nexState);
            createCaptionAnimators(animators, errorEnabled, errorView, 1, preState, nexState);
            AnimatorSetHelper.playTogether(set, animators);
            oldView = getCaptionView(preState);
            newView = getCaptionView(nexState);
            // The old state is also passed as the caption type, so the listener clears text only
            // when leaving the error state.
            HelperTextAnimatorListener listener = new HelperTextAnimatorListener(this, nexState, oldView, preState, newView);
            set.addListener(listener);
            set.start();
        } else if (preState != nexState) {
            if (nexState != 0) {
                oldView = getCaptionView(nexState);
                if (oldView != null) {
                    oldView.setVisibility(0);
                    oldView.setAlpha(1.0f);
                }
            }
            if (preState != 0) {
                oldView = getCaptionView(preState);
                if (oldView != null) {
                    oldView.setVisibility(4);
                    if (preState == 1) {
                        ((TextView) oldView).setText(null);
                    }
                }
            }
            captionState = nexState;
        }

        // Runs on both paths after the caption views change, and passes animate on to t.
        TextInputLayout input = inputLayout;
        input.q();
        input.t(animate, false);
        input.w();
    }
}
