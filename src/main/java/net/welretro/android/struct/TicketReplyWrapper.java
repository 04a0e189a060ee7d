/*
 * Gson wrapper exposing the TicketReply under the ticket_reply key, null when absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class TicketReplyWrapper {
    @SerializedName("ticket_reply")
    private TicketReply ticketReply;

    public final TicketReply getTicketReply() {
        return ticketReply;
    }
}
