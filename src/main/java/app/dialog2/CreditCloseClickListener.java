/*
 * Click handler bound to the credit notice dialog's close image; a click only dismisses that
 * dialog and has no other side effect.
 */
package app.dialog2;

import android.view.View;

public final class CreditCloseClickListener implements View.OnClickListener {

    public final CreditExpiredDialog dialog;

    public CreditCloseClickListener(CreditExpiredDialog creditExpiredDialog) {
        this.dialog = creditExpiredDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
