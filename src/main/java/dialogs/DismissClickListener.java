/*
 * Holds the upgrade dialog it was built with and closes it by calling dismiss on each click.
 */
package dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AppUpgradeDialog dialog;

    public DismissClickListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
