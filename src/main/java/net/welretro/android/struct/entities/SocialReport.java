/*
 * Holds one report entry whose id, title and type come from JSON through Gson, plus a local rowId
 * and selection flag. It can pass between Android components as a Parcel. The Parcel constructor
 * must read the five values in the same order writeToParcel writes them: rowId, id, type, title,
 * then the flag as one byte.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocialReport implements Parcelable {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public SocialReport() {
    }

    /**
     * Reads are positional, so changing the order here without the same change in writeToParcel
     * would put id into rowId and so on, with no error raised.
     */
    public SocialReport(Parcel in) {
        this.rowId = in.readInt();
        this.id = in.readInt();
        this.type = in.readString();
        this.title = in.readString();
        // Any nonzero byte reads back as true, so the 1 or 0 written by writeToParcel round-trips
        // exactly.
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<SocialReport> CREATOR = new Creator<SocialReport>() {
        @Override
        public SocialReport createFromParcel(Parcel in) {
            return new SocialReport(in);
        }

        @Override
        public SocialReport[] newArray(int size) {
            return new SocialReport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

//Private variables
    private int rowId;
    /**
     * Selection state is not annotated like the JSON fields but still travels through the Parcel
     * with them.
     */
    private boolean isSelected;

//Public methods

    public int getId() {
        return this.id;
    }
    public int getRowId() {
        return this.rowId;
    }
    public String getTitle() {
        return this.title;
    }
    public String getType() {
        return this.type;
    }
    public boolean isSelected() {
        return this.isSelected;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }

//Other overrides

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowId);
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        // Parcel has no boolean write used here, so the flag is packed as 1 for true and 0 for
        // false.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
