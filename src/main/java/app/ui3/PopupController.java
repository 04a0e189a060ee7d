package app.ui3;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * Holds a popup window shown over a list, the handler that times its dismissal and the task that
 * dismisses it (a press held inside the popup closes it; see lyrics.LyricsTouchListener).
 */
public class PopupController {
    public PopupWindow popupWindow;
    public final Handler handler = new Handler();
    public final SessionViewHolder dismissTask = new SessionViewHolder(this);

    public PopupController(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
