package ticket;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ticket.TicketListFragment;

import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.struct.Ticket;

public final class TicketClickListener implements View.OnClickListener {
    public final TicketListAdapter adapter;
    public final Ticket ticket;

    public TicketClickListener(TicketListAdapter adapter, Ticket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        // The cast holds because TicketListAdapter's constructor accepts only a
        // app.ticket.TicketClickListener.
        TicketListFragment fragment = ((app.ticket.TicketClickListener) adapter.listener).fragment;
        FragmentActivity activity = fragment.activity;
        int ticketCode = ticket.getTicketCode();
        Intent intent = new Intent(activity, TicketRepliesActivity.class);
        // The replies screen receives the ticket code as an int extra under the key "ticketCode".
        // The intent is started through the fragment's ticketLauncher.
        intent.putExtra("ticketCode", ticketCode);
        fragment.ticketLauncher.launch(intent);
    }
}
