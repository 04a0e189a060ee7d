/*
 * Dismisses the exit dialog fragment when its full-screen background layout is tapped, acting as a
 * tap-outside close.
 */
package dialogs;

import android.view.View;

//if clicked close dialog
final public class BackgroundClickListener implements View.OnClickListener {
    public final ExitDialogFragment dialog;

    public BackgroundClickListener(ExitDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
