/*
 * One page of tickets read from JSON, with an end flag and a remaining count. getTickets returns
 * the list as parsed, or null if the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TicketPage {

    @SerializedName("end")
    private boolean end;

    @SerializedName("remaining")
    private int remaining;

    @SerializedName("tickets")
    private List<Ticket> tickets;

    public List<Ticket> getTickets() {
        return tickets;
    }

    public boolean isEnd() {
        return end;
    }
}
