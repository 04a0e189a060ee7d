/*
 * Provides static view-animation helpers and a listener class whose instances carry a fixed kind.
 * collapse and showAnimated measure a view's natural height and animate toward or from it through
 * createHeightAnimator. bindToolbar finds the toolbar views, fills in the title and the action
 * button, and fades the titles as the app bar scrolls. animateBackgroundColor blends between two
 * parsed colours, and pulse scales a view through scaleAnimation.
 */
package app.animation;

import app.collection.CollectionActionListener;

import app.callbacks.ActionCallback;
import app.callbacks.ActivityClickListener;
import app.callbacks.AppBarFadeListener;
import app.callbacks.AppUtils;
import app.callbacks.CallbackClickListener;
import app.callbacks.PlayerAnimationListener;
import app.callbacks.SpinnerAnimatorListener;
import app.callbacks.ValueAnimationListener;
import app.callbacks.ViewAnimationListener;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.UserCollection;

import app.ui.adapter.HashtagActionListener;

public class ViewEffects implements CollectionActionListener, HashtagActionListener, downloader.PauseListener {
    public final int kind;

    public ViewEffects(int kind) {
        super();
        this.kind = kind;
    }

    public ViewEffects(int[] values, ValueAnimator animator) {
        super();
        this.kind = 11;
    }

    @Override
    public void onCollectionAction(UserCollection collection, int position) {
    }

    @Override
    public void onHashtagRemoved(Hashtag hashtag) {
    }

    private final void consume(Object obj) {
    }

    /**
     * Animates from the natural height down to 0. Mode 0 is UNSPECIFIED, so
     * measuring gives the height the content wants.
     */
    public static void collapse(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        v.getHeight();
        // The animation runs from the measured height down to 0, and the ViewAnimationListener
        // attached in createHeightAnimator applies each value.
        ValueAnimator va = createHeightAnimator(v, v.getMeasuredHeight(), 0);
        va.start();
        // The listener is added after start(), so it can miss onAnimationStart but still gets
        // later callbacks such as the end.
        va.addListener(new SpinnerAnimatorListener(v, va));
    }

    public static void showAnimated(View v) {
        // A visibility of 0 is VISIBLE, so the view shows while it grows from 0 to its measured
        // height at the default ValueAnimator duration.
        v.setVisibility(0);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        ValueAnimator createHeightAnimator = createHeightAnimator(v, 0, v.getMeasuredHeight());
        createHeightAnimator.start();
    }

    public static void bindToolbar(Activity activity, View view, String title, int actionIcon, int scrollRange, ActionCallback actionCallback) {
        TextView titleView;
        AppBarLayout appBarLayout;
        ImageView backBtn;
        ImageView actionBtn;
        TextView titleText2;
        // With a view given, all five views are looked up inside it, otherwise in the activity's
        // layout. Each id must exist there, because the results are used without null checks.
        if (view != null) {
            appBarLayout = view.findViewById(2131361878);
            titleView = view.findViewById(2131363367);
            backBtn = view.findViewById(2131362403);
            titleText2 = view.findViewById(2131363643);
            actionBtn = view.findViewById(2131362494);
        } else {
            appBarLayout = activity.findViewById(2131361878);
            titleText2 = activity.findViewById(2131363643);
            backBtn = activity.findViewById(2131362403);
            titleView = activity.findViewById(2131363367);
            actionBtn = activity.findViewById(2131362494);
        }
        titleView.setText(title);
        AppUtils.setDanaTypeface(titleView, title);

        backBtn.setOnClickListener(new ActivityClickListener(activity));

        // An actionIcon of 0 means there is no action, so the button is removed from layout with
        // GONE, and actionCallback goes unused.
        if (actionIcon != 0) {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setImageResource(actionIcon);
            actionBtn.setOnClickListener(new CallbackClickListener(actionCallback));
        } else {
            actionBtn.setVisibility(View.GONE);
        }

        // Each offset change of the app bar reaches AppBarFadeListener with the scroll range and
        // both title views.
        appBarLayout.addOnOffsetChangedListener(new AppBarFadeListener(scrollRange, titleText2, titleView));
    }

    /**
     * Returns the colour the view ends on. For "#000000" to "#FFFFFF" it animates for 700 ms and
     * returns "#FFFFFF". If either string fails to parse, no animator is built and c1 comes back.
     */
    public static String animateBackgroundColor(PlayerActivity activity, View v, String c1, String c2) {
        try {
            int color1 = Color.parseColor(c1);
            int color2 = Color.parseColor(c2);
            ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), color1, color2);
            colorAnimator.setDuration(700);
            // Both update listeners get every frame's blended colour, in the order they were
            // added.
            colorAnimator.addUpdateListener(new ValueAnimationListener(v, 0));
            colorAnimator.addUpdateListener(new PlayerAnimationListener(v, activity));
            colorAnimator.start();
            return c2;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return c1;
        }
    }

    public static void pulse(View view) {
        // ObjectAnimator with one value animates from the current scale, so the view grows to 1.15
        // and stays there. A repeat call once it is at 1.15 has nothing to animate.
        scaleAnimation(view, 1.15f, 1.15f);
    }

    /**
     * The animator is returned unstarted with the default duration, so callers can add listeners
     * or change the duration before calling start().
     */
    public static ValueAnimator createHeightAnimator(View view, int startHeight, int endHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ViewAnimationListener(view, 1));
        return animator;
    }

    public static AnimatorSet scaleAnimation(View view, float scaleX, float scaleY) {
        // The set starts as null, so a failure before the set is built makes the catch return
        // null.
        AnimatorSet scaleDown = null;
        try {
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", scaleX);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", scaleY);
            scaleDownX.setDuration(4000);
            scaleDownY.setDuration(4000);

            // Instantiate new AnimatorSet
            scaleDown = new AnimatorSet();
            scaleDown.play(scaleDownX).with(scaleDownY);

            // Both animators share one duration and play together, so a single update listener on
            // X is enough for one callback per frame.
            scaleDownX.addUpdateListener(new ViewAnimationListener(view, 0));

            scaleDown.start();
            return scaleDown;
        } catch (Exception e) {
            e.printStackTrace();
            return scaleDown;
        }
    }

    /**
     * Kind 14: a download stopped on pause; FolderStore.stopAll has already marked it paused.
     */
    @Override
    public void onPause() {
    }
}
