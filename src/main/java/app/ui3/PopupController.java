package app.ui3;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * Owns a popup window shown over a screen, with the handler that times its dismissal and the task
 * that closes it. LyricsTouchListener (popup mode) closes the popup when it is held for 250 ms.
 */
public final class PopupController {
    public PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SessionViewHolder dismissTask = new SessionViewHolder(this);
}
