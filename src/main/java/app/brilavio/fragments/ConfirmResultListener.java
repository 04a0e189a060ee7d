/*
 * Confirming asks the held MediaPickerFragment to launch its picker again.
 */
package app.brilavio.fragments;

import app.dialog2.ConfirmListener;

/**
 * The rejected-file dialog's confirm: pick another file.
 */
public final class ConfirmResultListener implements ConfirmListener {
    public final MediaPickerFragment fragment;

    public ConfirmResultListener(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The picker keeps the format and size limits that the fragment's onCreate set.
        fragment.pickFile();
    }
}
