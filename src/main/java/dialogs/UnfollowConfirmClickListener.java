/*
 * Handles the confirm text of the unfollow dialog: it passes that text view to onConfirm, then
 * dismisses the dialog.
 */
package dialogs;

import android.view.View;

public final class UnfollowConfirmClickListener implements View.OnClickListener {
    public final UnfollowDialog dialog;

    public UnfollowConfirmClickListener(UnfollowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onConfirm(dialog.sureText);
        dialog.dismiss();
    }
}
