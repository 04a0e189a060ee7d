/*
 * The adapter listener for FolderSheet. A picked folder goes to the owner's selection through its
 * listener, cast to SelectionCallback, and then the sheet closes.
 */
package sheets;

import app.ui.SelectionCallback;
import app.ui.adapters.FolderAdapter;
import app.model.CollectionItem;

public final class FolderPickerCallback implements FolderAdapter.Listener {

    public final FolderSheet owner;

    public FolderPickerCallback(FolderSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onFolderSelected(CollectionItem selectedFolder) {
        final FolderSheet sheet = owner;

        // Without a listener the pick is dropped, but the sheet still closes.
        if (sheet.listener != null) {
            ((SelectionCallback) sheet.listener).selection.select(selectedFolder);
        }
        sheet.dismiss();
    }

    @Override
    public void onItemChanged(int position, String nameText) {
    }
}
