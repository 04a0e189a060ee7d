/*
 * Gson target wrapping one ticket_reply object; the getter returns null if the JSON lacks that
 * key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CompleteTicketResponse {
    @SerializedName("ticket_reply")
    private TicketReply ticketReply;

    public TicketReply getTicketReply() {
        return ticketReply;
    }

}
