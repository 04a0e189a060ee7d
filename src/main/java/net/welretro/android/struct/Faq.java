/*
 * Gson model of one FAQ entry: its id, question and answer text, a ticket title and description,
 * and two flags. A boolean missing from the JSON stays false, and the id stays 0. The class only
 * has getters and is not Parcelable.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class Faq {
    @SerializedName("answer")
    private String answer;
    @SerializedName("direct_ticket")
    private boolean directTicket;
    @SerializedName("id")
    private int id;
    @SerializedName("is_other")
    private boolean isOther;
    @SerializedName("question")
    private String question;
    @SerializedName("ticket_description")
    private String ticketDescription;
    @SerializedName("ticket_title")
    private String ticketTitle;

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public boolean isDirectTicket() {
        return directTicket;
    }

    public boolean isOther() {
        return isOther;
    }
}
