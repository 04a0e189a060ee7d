/*
 * Click listener that forwards every click to the ads listener's onAction, and ignores clicks when
 * it was built with a null listener.
 */
package app.callbacks;

import android.view.View;

import app.listeners.AdsListener;

public final class CallbackClickListener2 implements View.OnClickListener {

    public final AdsListener presenter;

    public CallbackClickListener2(AdsListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (this.presenter != null) {
            this.presenter.onAction();
        }
    }
}
