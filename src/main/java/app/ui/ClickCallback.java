/*
 * Wraps a source-dialog listener as the sort sheet's choice listener and keeps it in the final
 * field target.
 */
package app.ui;

import sheets.SortOrderBottomSheet;

public final class ClickCallback implements SortOrderBottomSheet.SortChoiceListener {
    public final DialogLauncher.SourceDialogListener target;

    public ClickCallback(DialogLauncher.SourceDialogListener sourceDialogListener) {
        this.target = sourceDialogListener;
    }
}
