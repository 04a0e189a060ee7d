/*
 * The listener for the quality dialog opened by FolderSheet. A chosen quality name updates the
 * sheet's quality icon, and closing the dialog clears the owner's selection through its
 * SelectionCallback.
 */
package sheets;

import app.ui.DialogLauncher;
import app.ui.SelectionCallback;

public final class QualityPickerCallback implements DialogLauncher.TypeDialogListener {

    public final FolderSheet owner;

    public QualityPickerCallback(FolderSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onNameSet(String qualityName) {
        final FolderSheet sheet = owner;

        sheet.setQualityIcon(sheet.qualityIcon, qualityName);
    }

    @Override
    public void onTypeSet(int hoveringItem) {
    }

    @Override
    public void onDismiss() {
        ((SelectionCallback) owner.listener).selection.clear();
    }
}
