/*
 * On click, passes the upgrade dialog's version field as the URL to AppUtils.openUrl with the
 * dialog's activity, then ends the process with System.exit(0).
 */
package dialogs;

import android.view.View;

import utils.AppUtils;

public final class ExitClickListener implements View.OnClickListener {
    public final AppUpgradeDialog dialog;

    public ExitClickListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUpgradeDialog dialog = this.dialog;
        String url = dialog.version;
        androidx.fragment.app.FragmentActivity activityInstance = dialog.activity;
        AppUtils.openUrl(activityInstance, url);
        System.exit(0);
    }
}
