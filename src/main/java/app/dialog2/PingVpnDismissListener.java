/*
 * Click listener for the mode 0 button of PingVpnDialog; it goes through the dialog's overridden
 * dismiss, so any DismissListener is notified too.
 */
package app.dialog2;

import android.view.View;

public final class PingVpnDismissListener implements View.OnClickListener {

    public final PingVpnDialog dialog;

    public PingVpnDismissListener(PingVpnDialog pingVpnDialog) {
        this.dialog = pingVpnDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
