/*
 * Carries the upload limits for a ticket as read by Gson: a formats string, a count and a maximum
 * size, plus a local rowId. It can cross component boundaries either as a Parcel or through Java
 * serialization. The Parcel round trip depends on the constructor reading rowId, allowedFormats,
 * allowedCount, allowedMaxSize in exactly the order writeToParcel writes them.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TicketFiles implements Parcelable, Serializable {
    /**
     * The extra parentheses around the key only wrap the string expression, so the JSON key is
     * still allowed_formats.
     */
    @SerializedName(("allowed_formats"))
    private String allowedFormats;

    @SerializedName("allowed_count")
    private int allowedCount;

    @SerializedName("allowed_max_size")
    private int allowedMaxSize;

    public TicketFiles() {}

    /**
     * Each read must match the write at the same position in writeToParcel, since Parcel values
     * carry no names.
     */
    public TicketFiles(Parcel in) {
        this.rowId = in.readInt();
        this.allowedFormats = in.readString();
        this.allowedCount = in.readInt();
        this.allowedMaxSize = in.readInt();
    }
    /**
     * Android finds this field by the name CREATOR when it rebuilds an instance or an array from a
     * Parcel.
     */
    public static final Creator<TicketFiles> CREATOR = new Creator<TicketFiles>() {
        @Override
        public TicketFiles createFromParcel(Parcel in) {
            return new TicketFiles(in);
        }

        @Override
        public TicketFiles[] newArray(int size) {
            return new TicketFiles[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

//Private variables
    private int rowId;

//Public methods

    public int getAllowedCount() {
        return this.allowedCount;
    }
    public String getAllowedFormats() {
        return this.allowedFormats;
    }
    public int getAllowedMaxSize() {
        return this.allowedMaxSize;
    }
    public int getRowId() {
        return this.rowId;
    }
    public void setAllowedCount(int allowedCount) {
        this.allowedCount = allowedCount;
    }
    public void setAllowedFormats(String allowedFormats) {
        this.allowedFormats = allowedFormats;
    }
    public void setAllowedMaxSize(int allowedMaxSize) {
        this.allowedMaxSize = allowedMaxSize;
    }
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

//Other overrides

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A string write followed by two int writes; keep this order in step with the Parcel
        // constructor.
        dest.writeInt(this.rowId);
        dest.writeString(this.allowedFormats);
        dest.writeInt(this.allowedCount);
        dest.writeInt(this.allowedMaxSize);
    }
}
