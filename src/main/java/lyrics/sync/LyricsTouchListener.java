package lyrics.sync;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class LyricsTouchListener implements View.OnTouchListener {

    public final LyricsController controller;

    public LyricsTouchListener( LyricsController controller ) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch( View view, MotionEvent event ) {
        // Lifting the finger or a cancelled gesture schedules auto-scroll to resume. Any other action cancels that
        // pending resume and pauses auto-scroll.
        if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
            // resume auto-scrolling two seconds after the finger is lifted
            controller.touchHandler = new Handler();
            controller.touchHandler.postDelayed( new ResumeAutoScrollTask(controller), 2000 );
        } else {
            if ( controller.touchHandler != null )
                controller.touchHandler.removeCallbacksAndMessages( null );
            controller.autoScrollEnabled = false;
        }
        // Returning false lets the list still receive the touch and scroll.
        return false;
    }

}
