/*
 * A page of Ticket entries plus a remaining count and an end flag, each read by Gson from its own
 * key; when a key is missing the count is 0 and the flag false.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetTicketListResponse {
    @SerializedName("end")
    private boolean end;

    @SerializedName("remaining")
    private int remaining;

    @SerializedName("tickets")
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
