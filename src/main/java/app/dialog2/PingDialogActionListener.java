/*
 * Handles the action view of a ValuePairDialog: it dismisses the dialog first and then passes the
 * dialog's activity to com.bumptech.glide.d.S0.
 */
package app.dialog2;

import android.view.View;

public final class PingDialogActionListener implements View.OnClickListener {

    public final ValuePairDialog dialog;

    public PingDialogActionListener(ValuePairDialog valuePairDialog) {
        this.dialog = valuePairDialog;
    }

    @Override
    public void onClick(View view) {
        ValuePairDialog dialog = this.dialog;
        dialog.dismiss();
        com.bumptech.glide.d.S0(dialog.activity);
    }
}
