/*
 * Task that asks the system input method service to show the soft keyboard for one edit text, with
 * no extra flags.
 */
package app.follow.callback;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable
{
    public final Activity activity;
    public final EditText editText;
    
    public ShowKeyboardRunnable(final Activity activity, final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }
    
    @Override
    public final void run() {
        ((InputMethodManager)this.activity.getSystemService("input_method")).showSoftInput(this.editText, 0);
    }
}
