/*
 * Listener that AttachmentAdapter uses for a TicketChatAdapter host; tapping an attachment opens
 * its URL through AppUtils.openUrl.
 */
package ticket;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;

import net.welretro.android.struct.MediaFile;

public final class AttachmentActionHandler implements AttachmentAdapter.Listener {

    public final TicketChatAdapter host;

    public AttachmentActionHandler(TicketChatAdapter host) {
        this.host = host;
    }

    @Override
    public final void onAttachmentRemoved(int position) {

    }

    @Override
    public final void onAttachmentClicked(MediaFile item) {
        String url = item.getUrl();
        // host.context must be a FragmentActivity; any other Context fails this cast with a
        // ClassCastException.
        AppUtils.openUrl((FragmentActivity) host.context, url);
    }
}
