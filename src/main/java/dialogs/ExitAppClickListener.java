/*
 * Handles the exit option: it closes the exit dialog, then finishes the hosting activity and every
 * activity below it in the task that shares its affinity.
 */
package dialogs;

import android.view.View;

final public class ExitAppClickListener implements View.OnClickListener {
    public final ExitDialogFragment dialog;

    public ExitAppClickListener(ExitDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.activity.finishAffinity(); // all activities closed
    }
}
