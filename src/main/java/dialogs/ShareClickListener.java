/*
 * Handles the share option: it shows a ShareAppSheet on the activity's fragment manager, then
 * closes the exit dialog.
 */
package dialogs;

import android.view.View;

import sheets.ShareAppSheet;

public final class ShareClickListener implements View.OnClickListener {
    public final ExitDialogFragment dialog;

    public ShareClickListener(ExitDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final ShareAppSheet fragment = new ShareAppSheet();
        // A fragment that has not been added yet has a null tag, so the sheet is shown with no
        // tag.
        fragment.show(dialog.activity.getSupportFragmentManager(), fragment.getTag());
        dialog.dismiss();
    }
}
