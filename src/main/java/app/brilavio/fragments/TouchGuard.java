package app.brilavio.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so the view it is set on (the ad time bar, the recording's seek bar
 * until playback starts) cannot be dragged. kind tells the owners apart.
 */
public final class TouchGuard implements View.OnTouchListener {
    public final int kind;

    public TouchGuard(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
