/*
 * Click listener that dismisses the PingDialog it was built with; PingDialog attaches it to its
 * close icon.
 */
package app.dialog2;

import android.view.View;

public final class InfoDialogCloseListener implements View.OnClickListener {
    public final PingDialog dialog;

    public InfoDialogCloseListener(PingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
