package net.welretro.android.struct;

import java.util.List;

import o4.b_2;

/**
 * remaining and end are read as sent. Neither is computed from the tickets list.
 */
public class GetTicketListResponse {
    @b_2("end")
    private boolean end;

    @b_2("remaining")
    private int remaining;

    @b_2("tickets")
    private List<Ticket> tickets;

    public int getRemaining() {
        return remaining;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }
    public boolean isEnd() {
        return end;
    }
}
