package ui;

import sheets.NewFolderSheet;

/**
 * The new-folder sheet's callback: the name of the folder the sheet made goes to the opener.
 */
public final class FolderPicker {

    private FolderPicker() {
    }

    public interface FolderCreatedListener {
        void onFolderCreated(String name);
    }

    public static final class NewFolderHandler implements NewFolderSheet.FolderCallback {
        public final FolderCreatedListener listener;

        public NewFolderHandler(FolderCreatedListener listener) {
            this.listener = listener;
        }
    }
}
