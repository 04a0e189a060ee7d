/*
 * Task that plays the bottom-navigation scale-in animation on a view. It does nothing if the
 * activity is null or already destroyed.
 */
package app.follow.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

public final class ScaleBottomNavInRunnable implements Runnable
{
    public final Activity activity;
    public final View view;
    
    public ScaleBottomNavInRunnable(final FragmentActivity activity, final ViewGroup view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public final void run() {
        final Activity activity = this.activity;
        if (activity != null) {
            // The task may run after the activity has ended, and loading the animation from a
            // destroyed activity is skipped.
            if (!activity.isDestroyed()) {
                final Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_bottom_navigation_in_view);
                this.view.startAnimation(loadAnimation);
                // Fill-after keeps the view at the animation's final state after it ends instead
                // of snapping back.
                loadAnimation.setFillAfter(true);
            }
        }
    }
}
