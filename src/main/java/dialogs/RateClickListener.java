/*
 * Handles the rate option of the exit dialog: it opens the app store page through the hosting
 * activity, then closes the exit dialog.
 */
package dialogs;

import android.view.View;

import utils.AppUtils;

//(survey) , show rate page
final public class RateClickListener implements View.OnClickListener {
    public final ExitDialogFragment dialog;

    public RateClickListener(ExitDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openAppStore(dialog.activity);
        dialog.dismiss();
    }
}
