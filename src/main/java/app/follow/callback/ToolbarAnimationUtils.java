/*
 * Helpers for view animations and toolbar setup. Height animations expand, collapse or hide a view
 * through HeightUpdateListener. Other helpers play a scale pulse, a rotation, or a posted
 * translate between two views. setupToolbar wires a collapsing toolbar's back and option buttons
 * and AppBarOffsetListener, and showFragment replaces a fragment with slide animations. The
 * methods share no state: each builds and starts its own animator or transaction.
 */
package app.follow.callback;

import utils.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import net.welretro.android.R;

public final class ToolbarAnimationUtils
{
    /**
     * Returns an animator that has not been started, running from from to to and writing each
     * value into the view's layout height. Callers start it and may add listeners.
     */
    public static ValueAnimator animateHeight(final View view, final int from, final int to) {
        final ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }
    
    /**
     * Posting defers the translate to a later message on the current thread's looper, so the view
     * locations are read after the current work finishes.
     */
    public static void animateSharedElement(final int duration, final ImageView movingView, final View sourceView, final View targetView) {
        new Handler().post(new SharedElementTranslateRunnable(duration, sourceView, movingView, targetView));
    }
    
    public static void collapseAndHide(final View view) {
        // A measure spec of size 0 with mode 0 is UNSPECIFIED, so the view measures to its natural
        // height.
        final int measure = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measure, measure);
        view.getHeight();
        // The collapse starts from the natural measured height, not from the height currently on
        // screen.
        final ValueAnimator animateHeight = animateHeight(view, view.getMeasuredHeight(), 0);
        animateHeight.start();
        // The listener is added after start but still gets the end event, which arrives on a later
        // frame.
        animateHeight.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(final Animator animator) {
            }
            
            @Override
            public final void onAnimationEnd(final Animator animator) {
                // 8 is View.GONE, so once the height reaches 0 the view also drops out of layout.
                view.setVisibility(8);
                animateHeight.cancel();
            }
            
            @Override
            public final void onAnimationRepeat(final Animator animator) {
            }
            
            @Override
            public final void onAnimationStart(final Animator animator) {
            }
        });
    }
    
    /**
     * Works like collapseAndHide but leaves the view visible at zero height.
     */
    public static void collapseView(final View view) {
        final int measure = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measure, measure);
        view.getHeight();
        animateHeight(view, view.getMeasuredHeight(), 0).start();
    }
    
    public static void expandView(final View view) {
        // 0 is View.VISIBLE; it is set first so the growing height shows from the first frame.
        view.setVisibility(0);
        final int measure = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measure, measure);
        // Grows from 0 to the natural height found with the unspecified measure spec.
        animateHeight(view, 0, view.getMeasuredHeight()).start();
    }
    
    /**
     * Scales the image to 115% in both axes over pulseScale's fixed duration.
     */
    public static void pulse(final ImageView imageView) {
        pulseScale(1.15f, 1.15f, imageView);
    }
    
    /**
     * Animates scaleX and scaleY together from their current values to the targets over 4 seconds.
     * Only the X animator invalidates the view, which redraws both axes because they run in step.
     * If an exception occurs, whatever set was built so far is returned, which is null if it
     * failed before the set was created.
     */
    public static AnimatorSet pulseScale(final float scaleX, final float scaleY, final ImageView imageView) {
        AnimatorSet animatorSet = null;
        try {
            // With a single value, ObjectAnimator reads the property's current value as the start.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", new float[] { scaleX });
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", new float[] { scaleY });
            final long duration = 4000L;
            scaleXAnimator.setDuration(duration);
            scaleYAnimator.setDuration(duration);
            (animatorSet = new AnimatorSet()).play(scaleXAnimator).with(scaleYAnimator);
            scaleXAnimator.addUpdateListener(new InvalidateOnUpdateListener(imageView));
            animatorSet.start();
            return animatorSet;
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return animatorSet;
        }
    }
    
    /**
     * Rotates from from to to degrees over duration milliseconds, and the view keeps the final
     * angle.
     */
    public static void rotate(final ImageView imageView, final float from, final float to, final int duration) {
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, View.ROTATION, new float[] { from, to });
        rotation.setDuration(duration);
        rotation.start();
    }
    
    /**
     * The toolbar views are looked up in the given view, or in the activity's layout when view is
     * null. All five ids must be found there or the calls below throw NullPointerException.
     */
    public static void setupToolbar(final FragmentActivity activity, final View view, final String text, final int imageResource, final int fadeDistance, final OptionClickListener optionClickListener) {
        AppBarLayout appBarLayout;
        TextView titleView;
        ImageView backView;
        TextView backgroundView;
        ImageView optionView;
        if (view != null) {
            appBarLayout = (AppBarLayout)view.findViewById(R.id.appbar);
            titleView = (TextView)view.findViewById(R.id.txt_alphaToolbarTitle);
            backView = (ImageView)view.findViewById(R.id.img_alphaToolbarBack);
            backgroundView = (TextView)view.findViewById(R.id.txt_toolbarBackgroundAlpha);
            optionView = (ImageView)view.findViewById(R.id.img_option);
        }
        else {
            appBarLayout = (AppBarLayout)activity.findViewById(R.id.appbar);
            backgroundView = (TextView)activity.findViewById(R.id.txt_toolbarBackgroundAlpha);
            backView = (ImageView)activity.findViewById(R.id.img_alphaToolbarBack);
            titleView = (TextView)activity.findViewById(R.id.txt_alphaToolbarTitle);
            optionView = (ImageView)activity.findViewById(R.id.img_option);
        }
        titleView.setText(text);
        AppUtils.applyTypeface(titleView, text);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The back icon acts like the system back button for the activity.
                activity.onBackPressed();
            }
        });
        // With an image resource of 0 the option view gets no click listener, and
        // setImageResource(0) below leaves it with no image.
        if (imageResource != 0) {
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    optionClickListener.onOptionClick();
                }
            });
        }
        optionView.setImageResource(imageResource);
        // Each call adds another offset listener, so repeated calls on the same app bar stack
        // them.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(backgroundView, titleView, fadeDistance));
    }
    
    public static void showFragment(final int containerViewId, final Bundle arguments, final Fragment fragment, final FragmentManager fragmentManager, final String tag) {
        // getClass() throws NullPointerException for a null manager before any transaction is
        // begun.
        fragmentManager.getClass();
        final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The enter and exit slides apply; the two zeros mean no pop animations.
        transaction.setCustomAnimations(R.anim.training_slide_in_right, R.anim.training_slide_out_left, 0, 0);
        // The arguments are set before the container check, so a zero id still changes the
        // fragment and then throws without committing.
        fragment.setArguments(arguments);
        if (containerViewId != 0) {
            transaction.replace(containerViewId, fragment, tag);
            // commit queues the replace to run later rather than at once, and it throws if the
            // activity state has already been saved.
            transaction.commit();
            return;
        }
        throw new IllegalArgumentException("Must use non-zero containerViewId");
    }
    
    public interface OptionClickListener
    {
        void onOptionClick();
    }
}
