/*
 * Connects TicketListFragment to its TicketListAdapter as the adapter's listener, keeping a
 * reference to the fragment.
 */
package app.ticket;

import ticket.TicketListAdapter;

public final class TicketClickListener implements TicketListAdapter.Listener {

    public final TicketListFragment fragment;

    public TicketClickListener(TicketListFragment fragment) {
        this.fragment = fragment;
    }
}
