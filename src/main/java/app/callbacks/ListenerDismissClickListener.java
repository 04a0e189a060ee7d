/*
 * Forwards each click as a cancel call to the stored listener, and skips the call when no listener
 * was supplied.
 */
package app.callbacks;

import android.view.View;

import app.dialogs2.Cancelable;

public final class ListenerDismissClickListener implements View.OnClickListener {

    public final Cancelable listener;

    public ListenerDismissClickListener(Cancelable listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        if (this.listener != null) {
            this.listener.cancel();
        }
    }
}
