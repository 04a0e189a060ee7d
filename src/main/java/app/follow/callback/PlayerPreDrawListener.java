/*
 * Runs a one-time check on the player screen just before the next draw. It removes itself from the
 * view tree observer, then checks a measured view held by the ArtworkSizeCallback. If that view
 * has almost no height, it raises the activity's artwork ratio and resizes the artwork to a square
 * of screen height divided by the new ratio.
 */
package app.follow.callback;

import android.view.View;
import android.view.ViewTreeObserver;

import app.dialogs.ScreenSizer;

import callbacks.LayoutMeasureCallback;

import net.welretro.android.activities.PlayerActivity;

public final class PlayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final View view;
    public final LayoutMeasureCallback listener;
    
    public PlayerPreDrawListener(final View view, final PlayerActivity.ArtworkSizeCallback listener) {
        this.view = view;
        this.listener = listener;
    }
    
    @Override
    public final boolean onPreDraw() {
        final View view = this.view;
        // Removing a listener from an observer that is no longer alive throws, so the check comes
        // first.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            // The listener must be an ArtworkSizeCallback, or this cast throws.
            final PlayerActivity.ArtworkSizeCallback callback = (PlayerActivity.ArtworkSizeCallback)this.listener;
            // While the measured view has almost no height, shrink the artwork a step further.
            if (callback.measuredView.getMeasuredHeight() < 3) {
                final PlayerActivity playerActivity = callback.activity;
                final float ratio = playerActivity.artworkSizeRatio;
                // Example: with a ratio of 2.0 and a screen height of 2000, the ratio becomes 2.4
                // and each side becomes 2000 / 2.4, truncated to 833.
                playerActivity.artworkSizeRatio = ratio + 0.4f;
                final View artworkView = callback.artworkView;
                artworkView.getLayoutParams().height = (int)(ScreenSizer.getScreenHeight() / playerActivity.artworkSizeRatio);
                artworkView.getLayoutParams().width = (int)(ScreenSizer.getScreenHeight() / playerActivity.artworkSizeRatio);
            }
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
