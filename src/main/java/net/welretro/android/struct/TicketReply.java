/*
 * Holds one reply on a ticket: description text, date and time strings, an id, a MediaFile list,
 * the Ticket it belongs to and two UserProfile fields, admin and user. Gson fills all eight fields
 * by annotated key; the parcel carries six, ticket, description, id, files, date and time, so
 * admin and user are null on a copy rebuilt from a parcel.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TicketReply implements Parcelable {
    public static final Creator<TicketReply> CREATOR = new Creator() {
        public TicketReply createFromParcel(Parcel parcel) {
            return new TicketReply(parcel);
        }

        public Object[] newArray(int i) {
            return new TicketReply[i];
        }
    };

    @SerializedName("admin")
    private UserProfile admin;

    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("files")
    private List<MediaFile> files;

    @SerializedName("id")
    private int id;

    @SerializedName("ticket")
    private Ticket ticket;

    @SerializedName("time")
    private String time;

    @SerializedName("user")
    private UserProfile user;

    /**
     * Reads in writeToParcel's order, starting with the nested Ticket through Ticket's class
     * loader; a null Ticket or null files list that was written comes back as null.
     */
    public TicketReply(Parcel parcel) {
        this.ticket = (Ticket) parcel.readParcelable(Ticket.class.getClassLoader());
        this.description = parcel.readString();
        this.id = parcel.readInt();
        this.files = parcel.createTypedArrayList(MediaFile.CREATOR);
        this.date = parcel.readString();
        this.time = parcel.readString();
    }

    public final UserProfile getAdmin() {
        return this.admin;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<MediaFile> getFiles() {
        return this.files;
    }

    /** The reply's text (its description), as the chat rows read it. */
    public final String getText() {
        return this.description;
    }

    /** The attached files, as the chat rows read them. */
    public final List<MediaFile> getAttachments() {
        return this.files;
    }

    public final int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final Ticket getTicket() {
        return this.ticket;
    }

    public final UserProfile getUser() {
        return this.user;
    }

    /**
     * Writes ticket first and time last; any new field must go in at the same position here and in
     * the Parcel constructor, or every later read shifts.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.ticket, i);
        parcel.writeString(this.description);
        parcel.writeInt(this.id);
        parcel.writeTypedList(this.files);
        parcel.writeString(this.date);
       parcel.writeString(time);
    }
}
