package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was given (ShareAppDialog's close icon).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
