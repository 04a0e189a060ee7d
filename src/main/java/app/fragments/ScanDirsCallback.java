/*
 * Confirmation handler. On a positive answer it passes its label to
 * FileManagerFragment.deleteFolder twice, once with the external storage root and once with the
 * public Downloads directory. It then posts a RefreshFilesTask and dismisses the bottom sheet.
 */
package app.fragments;

import android.os.Environment;
import android.os.Handler;

import dialogs.ConfirmationDialog;

public final class ScanDirsCallback implements ConfirmationDialog.ConfirmationListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog;
    public final FileManagerFragment scanner;
    public final String scanLabel;

    public ScanDirsCallback(FileManagerFragment fragment, String label, com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet) {
        this.scanner = fragment;
        this.scanLabel = label;
        this.dialog = bottomSheet;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        FileManagerFragment fileManagerFragment = this.scanner;
        String label = this.scanLabel;
        FileManagerFragment.deleteFolder(fileManagerFragment, Environment.getExternalStorageDirectory().getAbsolutePath(), label);
        FileManagerFragment.deleteFolder(fileManagerFragment, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), label);
        // Posted with a 10 ms delay on the calling thread's looper, so it runs only after this
        // callback, including the dismiss, has returned.
        new Handler().postDelayed(new RefreshFilesTask(fileManagerFragment), 10);
        this.dialog.dismiss();
    }
}
