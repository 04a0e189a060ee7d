/*
 * Click listener that runs a stored AppUtils.ActionCallback on each click; with a null callback,
 * clicks do nothing.
 */
package app.follow.callback;

import utils.AppUtils;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener
{
    public final AppUtils.ActionCallback callback;
    
    public CallbackClickListener(final AppUtils.ActionCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(final View view) {
        final AppUtils.ActionCallback callback = this.callback;
        if (callback != null) {
            callback.run();
        }
    }
}
