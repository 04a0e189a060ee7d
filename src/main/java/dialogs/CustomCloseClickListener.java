/*
 * Handles the close icon. When the dialog has an action, it only reports onDismiss and does not
 * dismiss the dialog itself; otherwise it dismisses directly.
 */
package dialogs;

import android.view.View;

public final class CustomCloseClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public CustomCloseClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.hasAction)
            dialog.listener.onDismiss();
        else
            dialog.dismiss();
    }
}
