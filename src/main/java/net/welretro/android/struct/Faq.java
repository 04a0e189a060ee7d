package net.welretro.android.struct;

import json.JsonField;

/**
 * One question and answer from the FAQ JSON. It is not Parcelable, so it cannot be put into a
 * Bundle or Intent by itself.
 */
public class Faq {
    @JsonField("answer")
    private String answer;
    @JsonField("direct_ticket")
    private boolean directTicket;
    @JsonField("id")
    private int id;
    @JsonField("is_other")
    private boolean isOther;
    @JsonField("question")
    private String question;
    @JsonField("ticket_description")
    private String ticketDescription;
    @JsonField("ticket_title")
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
