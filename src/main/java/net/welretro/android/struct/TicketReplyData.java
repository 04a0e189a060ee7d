package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope around a single ticket reply.
 */
public final class TicketReplyData
{
    /**
     * The fully qualified type is the same class that the bare name TicketReply refers to in this
     * package.
     */
    @SerializedName("ticket_reply")
    private net.welretro.android.struct.TicketReply ticketReply;


    public net.welretro.android.struct.TicketReply getTicketReply()
    {
        return ticketReply;
    } // getTicketReply()

} // TicketReplyData
