/*
 * Holds eleven strings read by Gson by annotated key: five my_welretro_ticket_ values for an
 * image, a title, a subtitle and their two colours, and six ticket_page_ values for two text and
 * colour pairs plus a top icon and a top image. Every field has a getter and a setter that touch
 * only that field, so code can patch values after parsing and each getter returns exactly what was
 * last stored.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class TicketStyle {
    /**
     * The JSON keys keep a "my_welretro_" prefix that the Java names drop. Renaming a field is
     * harmless, but changing an annotation value breaks the mapping.
     */
    @SerializedName("my_welretro_ticket_image")
    private String myTicketImage;

    @SerializedName("my_welretro_ticket_subtitle")
    private String myTicketSubtitle;

    @SerializedName("my_welretro_ticket_subtitle_color")
    private String myTicketSubtitleColor;

    @SerializedName("my_welretro_ticket_title")
    private String myTicketTitle;

    @SerializedName("my_welretro_ticket_title_color")
    private String myTicketTitleColor;

    /**
     * Each ticket_page_ value is null until Gson finds its key or a setter runs; nothing here
     * supplies a fallback colour or text.
     */
    @SerializedName("ticket_page_first_color")
    private String ticketPageFirstColor;

    @SerializedName("ticket_page_first_text")
    private String ticketPageFirstText;

    @SerializedName("ticket_page_second_color")
    private String ticketPageSecondColor;

    @SerializedName("ticket_page_second_text")
    private String ticketPageSecondText;

    @SerializedName("ticket_page_top_icon")
    private String ticketPageTopIcon;

    @SerializedName("ticket_page_top_image")
    private String ticketPageTopImage;

    /**
     * Getters return the stored string as is, including null; colour strings are not parsed or
     * checked here.
     */
    public final String getMyTicketImage() {
        return this.myTicketImage;
    }

    public final String getMyTicketSubtitle() {
        return this.myTicketSubtitle;
    }

    public final String getMyTicketSubtitleColor() {
        return this.myTicketSubtitleColor;
    }

    public final String getMyTicketTitle() {
        return this.myTicketTitle;
    }

    public final String getMyTicketTitleColor() {
        return this.myTicketTitleColor;
    }

    public final String getTicketPageFirstColor() {
        return this.ticketPageFirstColor;
    }

    public final String getTicketPageFirstText() {
        return this.ticketPageFirstText;
    }

    public final String getTicketPageSecondColor() {
        return this.ticketPageSecondColor;
    }

    public final String getTicketPageSecondText() {
        return this.ticketPageSecondText;
    }

    public final String getTicketPageTopIcon() {
        return this.ticketPageTopIcon;
    }

    public final String getTicketPageTopImage() {
        return this.ticketPageTopImage;
    }

    /**
     * Setters replace one field with no checks, so a null or malformed colour string is kept
     * unchanged and returned by the matching getter.
     */
    public final void setMyTicketImage(String str) {
        this.myTicketImage = str;
    }

    public final void setMyTicketSubtitle(String str) {
        this.myTicketSubtitle = str;
    }

    public final void setMyTicketSubtitleColor(String str) {
        this.myTicketSubtitleColor = str;
    }

    public final void setMyTicketTitle(String str) {
        this.myTicketTitle = str;
    }

    public final void setMyTicketTitleColor(String str) {
        this.myTicketTitleColor = str;
    }

    /**
     * Setting these ticket_page_ fields leaves the my_welretro_ group untouched; the two families
     * share no state.
     */
    public final void setTicketPageFirstColor(String str) {
        this.ticketPageFirstColor = str;
    }

    public final void setTicketPageFirstText(String str) {
        this.ticketPageFirstText = str;
    }

    public final void setTicketPageSecondColor(String str) {
        this.ticketPageSecondColor = str;
    }

    public final void setTicketPageSecondText(String str) {
        this.ticketPageSecondText = str;
    }

    public final void setTicketPageTopIcon(String str) {
        this.ticketPageTopIcon = str;
    }

    public final void setTicketPageTopImage(String str) {
        this.ticketPageTopImage = str;
    }
}
