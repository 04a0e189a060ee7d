/*
 * Support ticket parsed from JSON and passed between Android components as a Parcelable. It holds
 * a status, a code, replies, subject, author, date, user, FAQ category and a response-time box.
 * The only state changed after creation is the unread count, set through setUnreadCount or reset
 * by clearUnreadCount. That count is parceled too, so a copy carries the current value. The Parcel
 * constructor and writeToParcel share one order that differs from the field declarations: closed
 * and showResponseDurationBox come after faqCategory, and responseDurationBox comes last.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Ticket implements Parcelable {

    @SerializedName("ticket_status")
    private ColorOption ticketStatus;

    @SerializedName("ticket_code")
    private int ticketCode;

    @SerializedName("ticket_reply")
    private List<TicketReply> ticketReply;

    @SerializedName("subject")
    private String subject;

    @SerializedName("author")
    private String author;

    @SerializedName("is_closed")
    private boolean closed;

    @SerializedName("id")
    private int id;

    @SerializedName("unread_count")
    private int unreadCount;

    @SerializedName("date")
    private String date;

    @SerializedName("show_response_duration_box")
    private boolean showResponseDurationBox;

    @SerializedName("response_duration_box")
    private ResponseTimeInfo responseDurationBox;

    @SerializedName("user")
    private UserProfile user;

    @SerializedName("faq_category")
    private SupportCategory faqCategory;

    public Ticket(Parcel in) {
        ticketStatus = in.readParcelable(ColorOption.class.getClassLoader());
        ticketCode = in.readInt();
        // Replies are rebuilt with TicketReply.CREATOR, the counterpart of writeTypedList in
        // writeToParcel.
        ticketReply = in.createTypedArrayList(net.welretro.android.struct.TicketReply.CREATOR);
        subject = in.readString();
        author = in.readString();
        id = in.readInt();
        unreadCount = in.readInt();
        date = in.readString();
        // user, faqCategory and responseDurationBox are nested Parcelables, and each is read with
        // its own class loader.
        user = in.readParcelable(UserProfile.class.getClassLoader());
        faqCategory = in.readParcelable(SupportCategory.class.getClassLoader());
        // Both booleans come back from single bytes, and any nonzero byte reads as true.
        closed = in.readByte() != 0;
        showResponseDurationBox = in.readByte() != 0;
        responseDurationBox = in.readParcelable(ResponseTimeInfo.class.getClassLoader());
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    public String getDate() {
        return date;
    }

    public SupportCategory getFaqCategory() {
        return faqCategory;
    }

    public int getId() {
        return id;
    }

    public ResponseTimeInfo getResponseDurationBox() {
        return responseDurationBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubject() {
        return subject;
    }

    public int getTicketCode() {
        return ticketCode;
    }

    /**
     * Returns the same stored list as getTicketReply, so a change made through either one affects
     * the ticket.
     */
    public List<TicketReply> getTicketReplies() {
        return getTicketReply();
    }

    public List<TicketReply> getTicketReply() {
        return ticketReply;
    }

    public ColorOption getTicketStatus() {
        return ticketStatus;
    }

    public boolean isClosed() {
        return closed;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isShowResponseDurationBox() {
        return showResponseDurationBox;
    }

    /**
     * Any int, including a negative one, is stored as given.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Has the same effect as setUnreadCount(0).
     */
    public void clearUnreadCount() {
        this.unreadCount = 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(ticketStatus, i);
        parcel.writeInt(ticketCode);
        parcel.writeTypedList(ticketReply);
        parcel.writeString(subject);
        parcel.writeString(author);
        parcel.writeInt(id);
        parcel.writeInt(unreadCount);
        parcel.writeString(date);
        parcel.writeParcelable(user, i);
        parcel.writeParcelable(faqCategory, i);
        parcel.writeByte((byte) (closed ? 1 : 0));
        parcel.writeByte((byte) (showResponseDurationBox ? 1 : 0));
        parcel.writeParcelable(responseDurationBox, i);
    }
}
