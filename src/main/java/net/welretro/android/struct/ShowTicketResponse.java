/*
 * Wraps the single Ticket that Gson reads from the ticket key, or null when the key is missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ShowTicketResponse {

    @SerializedName("ticket")
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }
}
