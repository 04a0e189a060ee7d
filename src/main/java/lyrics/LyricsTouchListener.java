/*
 * Touch handler whose behaviour is fixed by the mode given at construction. Mode 0 pauses
 * LyricsSyncController's auto scroll, and mode 3 does the same for a lyrics.sync.LyricsController.
 * Mode 1 forwards events to a GestureDetector, and any other mode delays dismissal of a
 * PopupController's popup. The target is cast to the type the mode expects, so a mismatched pair
 * throws ClassCastException on the first touch. Except in mode 1 it returns false, leaving the
 * event to the view's own handling such as scrolling.
 */
package lyrics;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.ui3.PopupController;
import app.ui3.SessionViewHolder;

public class LyricsTouchListener implements View.OnTouchListener {

    /**
     * Object the mode acts on; its type must match mode.
     */
    private final Object target;
    private final int mode;

    public LyricsTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /** The synced-lyrics list of the lyrics screen (lyrics.sync.LyricsController). */
    public LyricsTouchListener(lyrics.sync.LyricsController controller) {
        this(controller, 3);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // mode 0: lyrics list, mode 1: gesture detector, otherwise: popup window
        switch (mode) {
            case 0: {
                LyricsSyncController controller = (LyricsSyncController) target;
                // Action 1 is ACTION_UP, 3 ACTION_CANCEL. Every other action turns auto scroll off and cancels a
                // pending re-enable.
                if (event.getAction() == 1 || event.getAction() == 3) {
                    // Resume auto scrolling shortly after the finger is lifted
                    controller.hideHandler = new Handler();
                    // A down or move event within the next 2000 ms cancels this post through
                    // hideHandler.
                    controller.hideHandler.postDelayed(new LyricsUpdateRunnable(controller, 0), 2000);
                } else {
                    if (controller.hideHandler != null) {
                        controller.hideHandler.removeCallbacksAndMessages(null);
                    }

                    controller.autoScroll = false;
                }
            }
            break;
            case 1:
                // The detector's result is returned so it can consume the event.
                return ((GestureDetector) target).onTouchEvent(event);
            case 3: {
                lyrics.sync.LyricsController lyricsController = (lyrics.sync.LyricsController) target;
                // As in mode 0: lifting the finger or a cancel re-enables auto scroll after 2 s, anything else
                // turns it off until then.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    lyricsController.touchHandler = new Handler();
                    lyricsController.touchHandler.postDelayed(() -> lyricsController.autoScrollEnabled = true, 2000);
                } else {
                    if (lyricsController.touchHandler != null) {
                        lyricsController.touchHandler.removeCallbacksAndMessages(null);
                    }
                    lyricsController.autoScrollEnabled = false;
                }
            }
            break;
            default:
                PopupController controller = (PopupController) target;
                SessionViewHolder mDismissPopup = controller.dismissTask;
                // The dismiss task and the handler it is posted on both come from the controller.
                Handler mHandler = controller.handler;
                int action = event.getAction();
                // Truncated to int; coordinates are relative to the touched view.
                int w = (int) event.getX();
                int e = (int) event.getY();

                // A press inside the showing popup's bounds (0 <= x < width, 0 <= y < height)
                // schedules the dismiss task after 250 ms, and a release removes it. The task
                // therefore only runs when the press lasts at least 250 ms. Example: a press at
                // (10, 5) on a 200 x 100 popup schedules it.
                if (action == MotionEvent.ACTION_DOWN) {
                    final PopupWindow popupWindow = controller.popupWindow;
                    if (popupWindow != null && popupWindow.isShowing()
                            && (w >= 0 && w < controller.popupWindow.getWidth())
                            && (e >= 0 && e < controller.popupWindow.getHeight())) {
                        mHandler.postDelayed(mDismissPopup, 250);
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    mHandler.removeCallbacks(mDismissPopup);
                }
                break;
        }
        return false;
    }

}
