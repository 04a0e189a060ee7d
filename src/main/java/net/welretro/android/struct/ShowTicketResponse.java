package net.welretro.android.struct;

import o4.b_2;

/**
 * Wraps one ticket; null until assigned.
 */
public class ShowTicketResponse {

    @b_2("ticket")
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }
}
