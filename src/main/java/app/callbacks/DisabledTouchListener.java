package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

// consumes the touch events of the views it is set on
public final class DisabledTouchListener implements View.OnTouchListener {
    /**
     * This is always false, so onTouch returns true and every touch is consumed.
     */
    public final boolean disabled;

    public DisabledTouchListener() {
        this.disabled = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return !disabled;
    }
}
