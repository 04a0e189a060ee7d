package dialogs;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.InfoDialog;

/**
 * The file manager's help answer, the dialog the live file manager's tooltip opens (InfoDialog
 * mode 0).
 */
public final class FileManagerHelpDialog {
    public final InfoDialog dialog;

    public FileManagerHelpDialog(FragmentActivity activity) {
        dialog = new InfoDialog(activity, 0);
    }

    public void show() {
        dialog.show();
    }
}
