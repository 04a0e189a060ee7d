package app.listeners;

import net.welretro.android.struct.CustomDialogData;

/**
 * Answers of a collection request that may carry a server dialog: the dialog alone, a privacy
 * change with an optional dialog, or a failure.
 */
public interface CustomDialogListener {

    void onCustomData(CustomDialogData customDialogData);

    void onPrivacyChanged(boolean isPrivate, CustomDialogData customDialogData);

    /** The request failed without an answer. */
    void onCancel();
}
