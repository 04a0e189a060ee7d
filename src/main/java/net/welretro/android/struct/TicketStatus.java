/*
 * Holds a ticket status (numeric id, title and color string) that Gson fills from the JSON keys
 * named in the annotations, and that Android passes between components as a Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TicketStatus implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("color")
    private String color;

    public TicketStatus(Parcel in) {
        color = in.readString();
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<TicketStatus> CREATOR = new Creator<TicketStatus>() {
        @Override
        public TicketStatus createFromParcel(Parcel in) {
            return new TicketStatus(in);
        }

        @Override
        public TicketStatus[] newArray(int size) {
            return new TicketStatus[size];
        }
    };

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is color, id, title, matching the Parcel constructor; changing one side
        // alone would shift the values and misread them on restore.
        dest.writeString(color);
        dest.writeInt(id);
        dest.writeString(title);
    }
}
