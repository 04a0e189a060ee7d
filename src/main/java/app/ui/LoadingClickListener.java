/*
 * Click handler that pings the API while showing a loading state. When MyApplication.isOffline is
 * false, it sets the flag, switches the owner's loading indicator and layout with
 * toggleViews(true, ...), and enqueues a ping whose result goes to a GenericCallback wrapping a
 * CallbackHolder on the owner.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.wang.avi.AVLoadingIndicatorView;

import app.search.CallbackHolder;
import app.search.GenericCallback;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public final class LoadingClickListener implements View.OnClickListener {
    public final SnackbarAnimator owner;

    public LoadingClickListener(SnackbarAnimator owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SnackbarAnimator owner = this.owner;
        CallbackHolder callback = new CallbackHolder(owner, 26);
        // While the flag is set, further clicks send no second ping.
        if (!MyApplication.isOffline) {
            MyApplication.isOffline = true;
            SnackbarAnimator.toggleViews(true, (AVLoadingIndicatorView) owner.tempEdgePoints, (LinearLayout) owner.matrices);
            ApiClient.getApiService().ping().enqueue(new GenericCallback(callback,13));
        }
    }
}
