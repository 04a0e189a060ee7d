package app.overlay;

import android.view.View;

/** Holds the view that an overlay fade animates (ValueAnimationListener kind 2). */
public class OverlayHolder {
    public View overlayView;
}
