/*
 * Animator update listener with two modes fixed by the constructor. With a PlayerActivity it
 * paints a view and the window's status bar from an animated colour. With a MultiCallbackAdapter
 * it redraws the parent of the adapter's held view on every frame.
 */
package app.callbacks;

import app.ui.MultiCallbackAdapter;
import app.views.ViewContainer;

import android.animation.ValueAnimator;
import android.view.View;

import net.welretro.android.activities.PlayerActivity;

public final class PlayerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final View view;

    public PlayerAnimationListener(View view, PlayerActivity playerActivity) {
        this.kind = 0;
        this.view = view;
        this.target = playerActivity;
    }

    public PlayerAnimationListener(MultiCallbackAdapter multiCallbackAdapter, View view) {
        this.kind = 1;
        this.target = multiCallbackAdapter;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // The animator must produce Integer colours; masking keeps the 24 RGB bits and 153
                // << 24 sets the alpha, so 0xFF336699 becomes 0x99336699, about 60% opaque.
                view.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                // Same colour for the status bar, with alpha 153.
                playerActivity.getWindow().setStatusBarColor((((Integer) valueAnimator.getAnimatedValue()).intValue() & 0xffffff) | (((int) 153.0F) << 24));
                break;
            // The adapter's target must be a ViewContainer whose view has a parent, since
            // getParent is cast to View and then invalidated.
            default:
                ((View) ((ViewContainer) ((MultiCallbackAdapter) this.target).target).view.getParent()).invalidate();
                break;
        }
    }
}
