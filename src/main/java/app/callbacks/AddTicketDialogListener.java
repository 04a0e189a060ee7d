/*
 * Reacts to the outcome of a permission request on the new-ticket screen. Only the skipped outcome
 * does anything: it opens a file selection sheet whose pick listener feeds the chosen files toward
 * the screen's attachment manager. Granted and denied outcomes are ignored.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.activities.AddTicketActivity;

import sheets.SelectFileSheet;
import ui.AttachmentPickHandler;
import ui.FilePickListener;
import app.ui.PermissionRequester;
import app.ui.TicketAttachmentManager;

public final class AddTicketDialogListener implements PermissionRequester.PermissionCallback {
    public final AddTicketActivity activity;

    public AddTicketDialogListener(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // no-op
    }

    @Override
    public void onSkipped() {
        // show the file selection sheet
        final AddTicketActivity screen = activity;
        app.ui.TicketAttachmentController manager = screen.attachmentManager;
        FragmentActivity f = screen.activity;

        // Binds the handler to the screen's attachment manager, and the sheet receives it through
        // the FilePickListener set below.
        AttachmentPickHandler handler = new AttachmentPickHandler(manager);
        SelectFileSheet sheet = new SelectFileSheet();
        sheet.listener = new FilePickListener(handler);
        // A null tag is passed, so the sheet is shown without a tag for later lookup.
        sheet.show(f.getSupportFragmentManager(), null);
    }

    @Override
    public void onDenied() {
        // no-op
    }
}
