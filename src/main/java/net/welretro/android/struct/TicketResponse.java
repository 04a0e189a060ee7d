/*
 * Gson wrapper exposing the Ticket under the ticket key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class TicketResponse {
    @SerializedName("ticket")
    private Ticket ticket;

    public final Ticket getTicket() {
        return ticket;
    }
}
