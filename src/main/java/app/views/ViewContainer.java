package app.views;

import android.view.View;

/**
 * Holds one view of an animated screen; PlayerAnimationListener redraws that view's parent on
 * every animation frame.
 */
public final class ViewContainer {
    public View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
