package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope around a single ticket reply.
 */
public final class TicketReplyResponse
{
    @SerializedName("ticket_reply")
    private TicketReply ticketReply;


    /**
     * Null when the JSON has no "ticket_reply" object.
     */
    public TicketReply getTicketReply()
    {
        return ticketReply;
    } // getTicketReply()

} // TicketReplyResponse
