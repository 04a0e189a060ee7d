/*
 * Hides the given PhoneInputFragment's error text when onAction runs, and isEmpty does nothing.
 * PhoneInputFragment wraps it in a SearchTextWatcher on the phone field.
 */
package login;

import android.view.View;

import app.ui.StateListener;

public final class ErrorClearListener
        implements StateListener {

    public final PhoneInputFragment errorText;

    public ErrorClearListener(PhoneInputFragment fragment) {
        this.errorText = fragment;
    }

    @Override
    public final void isEmpty() {
    }

    @Override
    public final void onAction() {
        errorText.errorText.setVisibility(View.GONE);
    }
}
