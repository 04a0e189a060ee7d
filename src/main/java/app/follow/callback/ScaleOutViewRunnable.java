/*
 * Task that plays the scale-out animation on a frame layout. It does nothing if the activity is
 * null or already destroyed.
 */
package app.follow.callback;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

public final class ScaleOutViewRunnable implements Runnable
{
    public final Activity activity;
    public final View view;
    
    public ScaleOutViewRunnable(final FragmentActivity activity, final FrameLayout view) {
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
                final Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_out_view);
                this.view.startAnimation(loadAnimation);
                // Fill-after keeps the view at the animation's final state after it ends instead
                // of snapping back.
                loadAnimation.setFillAfter(true);
            }
        }
    }
}
