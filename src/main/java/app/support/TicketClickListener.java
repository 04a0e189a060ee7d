package app.support;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.struct.Ticket;
import ticket.TicketListFragment;
import ticket.TicketRefreshCallback;

/**
 * Opens a ticket's replies. The adapter's listener is the list's TicketRefreshCallback, whose
 * fragment launches the replies screen so the list refreshes when it returns.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 owner;
    public final Ticket ticket;

    public TicketClickListener(MultiTypeAdapter2 owner, Ticket ticket) {
        this.owner = owner;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        TicketListFragment fragment = ((TicketRefreshCallback) owner.listener).fragment;
        FragmentActivity activity = fragment.activity;
        Intent intent = new Intent(activity, TicketRepliesActivity.class);
        intent.putExtra("ticketCode", ticket.getTicketCode());
        fragment.ticketLauncher.launch(intent);
    }
}
