/*
 * Holds an upgrade dialog and dismisses it whenever the view it is attached to is clicked.
 */
package dialogs;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final AppUpgradeDialog dialog;

    public CancelClickListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
