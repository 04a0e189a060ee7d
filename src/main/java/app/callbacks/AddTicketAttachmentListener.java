/*
 * Forwards attachment-list events from the new-ticket screen to its attachment manager. Clicks on
 * an attachment do nothing, and a removal passes the adapter position straight to the manager's
 * removeFile.
 */
package app.callbacks;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.struct.MediaFile;

import ticket.AttachmentAdapter;

public final class AddTicketAttachmentListener implements AttachmentAdapter.Listener {
    public final AddTicketActivity activity;

    public AddTicketAttachmentListener(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachmentClicked(MediaFile file) {
        // no-op
    }

    @Override
    public void onAttachmentRemoved(int position) {
        // remove the file at the given position
        final AddTicketActivity screen = activity;
        // The adapter position is passed unchanged as the manager's file index.
        screen.attachmentManager.removeFile(position);
    }
}
