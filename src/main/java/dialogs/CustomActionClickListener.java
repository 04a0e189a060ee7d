/*
 * Handles the custom dialog's action button: it reports onPositive to the dialog's callback and
 * then dismisses the dialog.
 */
package dialogs;

import android.view.View;

public final class CustomActionClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public CustomActionClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // action clicked listener
        dialog.listener.onPositive();
        dialog.dismiss();
    }
}
