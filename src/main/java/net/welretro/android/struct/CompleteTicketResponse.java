package net.welretro.android.struct;

import o4.b_2;

/**
 * Holds a single reply object. getTicketReply returns null when ticketReply was never assigned.
 */
public class CompleteTicketResponse {
    @b_2("ticket_reply")
    private TicketReply ticketReply;

    public TicketReply getTicketReply() {
        return ticketReply;
    }

}
