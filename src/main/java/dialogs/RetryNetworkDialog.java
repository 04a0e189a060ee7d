/*
 * Dialog for SplashScreenActivity offering retry or exit. Retry casts the stored callback back to
 * SplashRetryCallback, calls initSession on its activity and dismisses the dialog. Exit ends the
 * process with System.exit(0).
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.activities.SplashRetryCallback;
import net.welretro.android.activities.SplashScreenActivity;

public final class RetryNetworkDialog extends Dialog {
    /**
     * The constructor takes a SplashRetryCallback, and the retry handler depends on that when it
     * casts this field back.
     */
    public final RetryNetworkCallback callback;
    public TextView retryView;
    public TextView exitView;

    public RetryNetworkDialog(SplashScreenActivity activity, SplashRetryCallback callback) {
        super(activity, R.style.dialogStyle);
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retry_network);
        // Not cancelable, so the back key and outside touches do not close it; the user has to
        // pick retry or exit.
        setCancelable(false);
        retryView = (TextView) findViewById(R.id.txt_retry);
        exitView = (TextView) findViewById(R.id.txt_exit);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.RetryNetworkDialog dialog = dialogs.RetryNetworkDialog.this;
                RetryNetworkCallback callback = dialog.callback;
                SplashRetryCallback retryCallback = (SplashRetryCallback) callback;
                int val = SplashScreenActivity.DEFAULT_VALUE;
                retryCallback.activity.initSession();
                dismiss();
            }
        });
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
                dismiss();
            }
        });
    }

    public interface RetryNetworkCallback {
    }
}
