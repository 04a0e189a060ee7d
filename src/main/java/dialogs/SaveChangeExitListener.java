/*
 * Handles the exit choice: it reports onNegative first, then closes the dialog through its
 * back-press path, which cancels it because the dialog is cancelable.
 */
package dialogs;

import android.view.View;

public final class SaveChangeExitListener implements View.OnClickListener {
    public final SaveChangeDialog dialog;

    public SaveChangeExitListener(SaveChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onNegative();
        dialog.onBackPressed();
    }
}
