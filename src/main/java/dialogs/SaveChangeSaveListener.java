/*
 * Handles the save choice: it dismisses the dialog before reporting onPositive, which is the
 * reverse of the exit listener's order.
 */
package dialogs;

import android.view.View;

public final class SaveChangeSaveListener implements View.OnClickListener {
    public final SaveChangeDialog dialog;

    public SaveChangeSaveListener(SaveChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onPositive();
    }
}
