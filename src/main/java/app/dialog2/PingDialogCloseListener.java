/*
 * Click listener for the close icon of a ValuePairDialog; a click only dismisses that dialog.
 */
package app.dialog2;

import android.view.View;

public final class PingDialogCloseListener implements View.OnClickListener {

    public final ValuePairDialog dialog;

    public PingDialogCloseListener(ValuePairDialog valuePairDialog) {
        this.dialog = valuePairDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
