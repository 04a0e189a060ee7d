/*
 * Updates the ticket replies screen when a reply is submitted, and reloads the replies on a pull
 * to refresh. A completed reply goes to the top of the reply list and the ticket header views are
 * refilled from its ticket. The list adapter is then told of the insertion, a scroll task is
 * posted and the activity's replyAdded flag is set. Start, failure and finish events are ignored.
 */
package app.dialogs;

import android.graphics.Color;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.task.TaskDispatcher;
import app.ui.TicketCallback;

import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.struct.CompleteTicketResponse;
import net.welretro.android.struct.Ticket;
import net.welretro.android.struct.TicketReply;
import net.welretro.android.struct.ColorOption;

public final class TicketRepliesCallbacks implements SwipeRefreshLayout.OnRefreshListener, TicketCallback {

    public final TicketRepliesActivity activity;

    public TicketRepliesCallbacks(TicketRepliesActivity ticketRepliesActivity) {
        this.activity = ticketRepliesActivity;
    }

    @Override
    public final void onStarted() { }

    @Override
    public final void onFailed() { }

    @Override
    public final void onCompleted(CompleteTicketResponse completeTicketResponse) {
        TicketReply ticketReply = completeTicketResponse.getTicketReply();
        TicketRepliesActivity activity2 = this.activity;
        // The insert at index 0 comes before the notification below, so the adapter's count
        // matches the list when it is told of one new row.
        activity2.replyItems.add(0, ticketReply);
        Ticket ticket = ticketReply.getTicket();
        activity2.subjectText.setText(ticket.getSubject());
        int ticketCode = ticket.getTicketCode();
        // The department view shows the ticket code as text; for example, code 1042 shows "1042".
        activity2.departmentText.setText(String.valueOf(ticketCode));
        activity2.dateText.setText(ticket.getDate());
        ColorOption ticketStatus = ticket.getTicketStatus();
        // A null status leaves both the priority text and its colour unchanged.
        if (ticketStatus != null) {
            activity2.priorityText.setText(ticketStatus.getTitle());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the status colour must be in a form it accepts.
            activity2.priorityText.setTextColor(Color.parseColor(ticketStatus.getColor()));
        }
        if (ticket.isShowResponseDurationBox()) {
            activity2.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity2.emptyView.setVisibility(View.GONE);
        }
        // Notify the list that one reply was inserted at the top
        activity2.repliesAdapter.notifyItemRangeInserted(0, 1);
        // post() queues the TaskDispatcher with tag 19 on the scroll view's message queue, so it
        // runs after the changes above are handled rather than at once.
        activity2.scrollView.post(new TaskDispatcher(this, 19));
        activity2.replyAdded = true;
    }

    @Override
    public final void onFinished() { }

    @Override
    public final void onRefresh() {
        int i = TicketRepliesActivity.defaultCode;
        // A pull to refresh reloads the replies through the activity's own GetRepliesList, passing
        // false.
        this.activity.GetRepliesList(false);
    }
}
