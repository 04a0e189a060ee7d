/*
 * Click handler for the credit notice dialog's message view: it dismisses the dialog first, then
 * calls d.O0 with the dialog's activity and the tag EXPIRED_CREDIT_DIALOG.
 */
package app.dialog2;

import android.view.View;

import com.bumptech.glide.d;

public final class CreditBuyClickListener implements View.OnClickListener {

    public final CreditExpiredDialog dialog;

    public CreditBuyClickListener(CreditExpiredDialog creditExpiredDialog) {
        this.dialog = creditExpiredDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreditExpiredDialog creditExpiredDialog = this.dialog;
        creditExpiredDialog.dismiss();
        d.O0(creditExpiredDialog.activity, null, "EXPIRED_CREDIT_DIALOG", null);
    }
}
