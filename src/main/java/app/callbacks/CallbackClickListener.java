/*
 * Adapts an ActionCallback to view clicks: every click runs onAction, whichever view was clicked.
 */
package app.callbacks;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public final ActionCallback callback;

    public CallbackClickListener(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.onAction();
    }
}
