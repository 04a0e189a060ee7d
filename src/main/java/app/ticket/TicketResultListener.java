/*
 * Reacts to a finished activity. On RESULT_OK it reads a ticket id and two flags from the returned
 * intent. When a request was sent, it clears the unread count of the matching loaded ticket; when
 * a reply was added, it reloads the whole list.
 */
package app.ticket;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class TicketResultListener implements ActivityResultCallback {

    public final TicketListFragment fragment;

    public TicketResultListener(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {

        ActivityResult result = (ActivityResult) obj;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();

            // A missing id defaults to 0.
            int ticketId = data.getIntExtra("ticketId", 0);
            boolean isRequestSent = data.getBooleanExtra("isRequestSent", false);
            boolean isReplyAdded = data.getBooleanExtra("isReplyAdded", false);

            for (int i = 0; i < fragment.tickets.size(); i++) {
                if (ticketId == fragment.tickets.get(i).getId()) {
                    if (isRequestSent) {
                        fragment.tickets.get(i).clearUnreadCount();
                        fragment.adapter.notifyChanged();
                    }
                    // The scan stops at the first ticket with a matching id.
                    break;
                }
            }

            if (isReplyAdded) {
                // Clearing first and then loading from offset 0 with isRefresh false rebuilds the
                // list from the first page, with the shimmer shown.
                fragment.tickets.clear();
                fragment.loadTickets(0, true, false, false);
            }
        }
    }
}
