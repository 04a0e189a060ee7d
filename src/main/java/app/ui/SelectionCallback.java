/*
 * Keeps a track dialog listener as the folder sheet's listener, in the final field selection.
 */
package app.ui;

import sheets.FolderSheet;

public final class SelectionCallback implements FolderSheet.FolderSheetListener {
    public final DialogLauncher.TrackDialogListener selection;

    public SelectionCallback(DialogLauncher.TrackDialogListener trackDialogListener) {
        this.selection = trackDialogListener;
    }
}
