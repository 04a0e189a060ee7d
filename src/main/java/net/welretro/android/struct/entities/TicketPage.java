/*
 * Holds the display content for a ticket screen: eleven strings from JSON for titles, subtitles,
 * paired colors, body texts, an image and an icon, plus a local rowId. Gson fills the fields by
 * the keys in each annotation. Android rebuilds the object from a Parcel through CREATOR, and it
 * can also go through Java serialization. Parcel order is rowId first, then the strings in a fixed
 * sequence unlike their declaration order. The constructor and writeToParcel each list that
 * sequence, and both lists must be kept identical by hand.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TicketPage implements Parcelable, Serializable {
    /**
     * Each title, subtitle and text field has a paired color field; colors are kept as strings and
     * are not parsed or checked in this class.
     */
    @SerializedName("my_welretro_ticket_title")
    private String myWelretroTicketTitle;

    @SerializedName("my_welretro_ticket_title_color")
    private String myWelretroTicketTitleColor;

    @SerializedName("my_welretro_ticket_subtitle")
    private String myWelretroTicketSubtitle;

    @SerializedName("my_welretro_ticket_subtitle_color")
    private String myWelretroTicketSubtitleColor;

    /**
     * Image and icon references are plain strings; nothing here loads or validates them.
     */
    @SerializedName("my_welretro_ticket_image")
    private String myWelretroTicketImage;

    @SerializedName("ticket_page_first_text")
    private String ticketPageFirstText;

    @SerializedName("ticket_page_first_color")
    private String ticketPageFirstColor;

    @SerializedName("ticket_page_second_text")
    private String ticketPageSecondText;

    @SerializedName("ticket_page_second_color")
    private String ticketPageSecondColor;

    @SerializedName("ticket_page_top_image")
    private String ticketPageTopImage;

    @SerializedName("ticket_page_top_icon")
    private String ticketPageTopIcon;

    /**
     * Used by Gson, which then fills the annotated fields; rowId stays 0 until set.
     */
    public TicketPage() {
    }

    /**
     * Reads rowId, then eleven strings; the string order here does not follow the field
     * declarations, so copy it from writeToParcel rather than from the field list.
     */
    public TicketPage(Parcel in) {
        this.rowId = in.readInt();
        // Second read is the second page text, matching the second write in writeToParcel;
        // swapping it with ticketPageFirstColor on one side only would exchange those two values
        // on arrival.
        this.ticketPageSecondText = in.readString();
        this.ticketPageFirstColor = in.readString();
        this.myWelretroTicketTitle = in.readString();
        this.myWelretroTicketSubtitleColor = in.readString();
        this.ticketPageFirstText = in.readString();
        this.ticketPageTopIcon = in.readString();
        this.myWelretroTicketImage = in.readString();
        this.myWelretroTicketTitleColor = in.readString();
        this.ticketPageSecondColor = in.readString();
        this.ticketPageTopImage = in.readString();
        // Last read matches the last write; adding a field means appending it to both lists at the
        // same position.
        this.myWelretroTicketSubtitle = in.readString();
    }

    /**
     * Android calls createFromParcel for single objects and newArray for typed arrays; newArray
     * returns slots that are all null.
     */
    public static final Creator<TicketPage> CREATOR = new Creator<TicketPage>() {
        @Override
        public TicketPage createFromParcel(Parcel in) {
            return new TicketPage(in);
        }

        @Override
        public TicketPage[] newArray(int size) {
            return new TicketPage[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

//Private variables
    private int rowId;

//Public methods

    public String getMyWelretroTicketImage() {
        return this.myWelretroTicketImage;
    }
    public String getMyWelretroTicketSubtitle() {
        return this.myWelretroTicketSubtitle;
    }
    public String getMyWelretroTicketSubtitleColor() {
        return this.myWelretroTicketSubtitleColor;
    }
    public String getMyWelretroTicketTitle() {
        return this.myWelretroTicketTitle;
    }
    public String getMyWelretroTicketTitleColor() {
        return this.myWelretroTicketTitleColor;
    }
    public int getRowId() {
        return this.rowId;
    }
    public String getTicketPageFirstColor() {
        return this.ticketPageFirstColor;
    }
    public String getTicketPageFirstText() {
        return this.ticketPageFirstText;
    }
    public String getTicketPageSecondColor() {
        return this.ticketPageSecondColor;
    }
    public String getTicketPageSecondText() {
        return this.ticketPageSecondText;
    }
    public String getTicketPageTopIcon() {
        return this.ticketPageTopIcon;
    }
    public String getTicketPageTopImage() {
        return this.ticketPageTopImage;
    }
    public void setMyWelretroTicketImage(String myWelretroTicketImage) {
        this.myWelretroTicketImage = myWelretroTicketImage;
    }
    public void setMyWelretroTicketSubtitle(String myWelretroTicketSubtitle) {
        this.myWelretroTicketSubtitle = myWelretroTicketSubtitle;
    }
    public void setMyWelretroTicketSubtitleColor(String myWelretroTicketSubtitleColor) {
        this.myWelretroTicketSubtitleColor = myWelretroTicketSubtitleColor;
    }
    public void setMyWelretroTicketTitle(String myWelretroTicketTitle) {
        this.myWelretroTicketTitle = myWelretroTicketTitle;
    }
    public void setMyWelretroTicketTitleColor(String myWelretroTicketTitleColor) {
        this.myWelretroTicketTitleColor = myWelretroTicketTitleColor;
    }
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
    public void setTicketPageFirstColor(String ticketPageFirstColor) {
        this.ticketPageFirstColor = ticketPageFirstColor;
    }
    public void setTicketPageFirstText(String ticketPageFirstText) {
        this.ticketPageFirstText = ticketPageFirstText;
    }
    public void setTicketPageSecondColor(String ticketPageSecondColor) {
        this.ticketPageSecondColor = ticketPageSecondColor;
    }
    public void setTicketPageSecondText(String ticketPageSecondText) {
        this.ticketPageSecondText = ticketPageSecondText;
    }
    public void setTicketPageTopIcon(String ticketPageTopIcon) {
        this.ticketPageTopIcon = ticketPageTopIcon;
    }
    public void setTicketPageTopImage(String ticketPageTopImage) {
        this.ticketPageTopImage = ticketPageTopImage;
    }

//Other overrides

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence the Parcel constructor mirrors: rowId, then the eleven strings in this
        // order.
        dest.writeInt(this.rowId);
        dest.writeString(this.ticketPageSecondText);
        dest.writeString(this.ticketPageFirstColor);
        dest.writeString(this.myWelretroTicketTitle);
        dest.writeString(this.myWelretroTicketSubtitleColor);
        dest.writeString(this.ticketPageFirstText);
        dest.writeString(this.ticketPageTopIcon);
        dest.writeString(this.myWelretroTicketImage);
        dest.writeString(this.myWelretroTicketTitleColor);
        dest.writeString(this.ticketPageSecondColor);
        dest.writeString(this.ticketPageTopImage);
        // Null strings are written and read back as null by Parcel, so unset fields survive the
        // round trip.
        dest.writeString(this.myWelretroTicketSubtitle);
    }
}
