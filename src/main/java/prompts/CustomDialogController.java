package prompts;

import net.welretro.android.struct.CustomDialogData;

/**
 * Receives the answer of a request that may carry a server dialog (ticket.ResponseCallback mode 1).
 */
public interface CustomDialogController {

    /** The request failed with a dialog in its error. */
    void showDialog(CustomDialogData customDialogData);

    /** The request succeeded; state is the value the request set, the dialog may be null. */
    void onDialogLoaded(boolean state, CustomDialogData customDialogData);

    /** The request failed without an answer. */
    void onLoadFailed();
}
