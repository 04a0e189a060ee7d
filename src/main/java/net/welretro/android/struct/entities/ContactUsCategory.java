/*
 * Holds a contact category's title and id, both strings read from the JSON keys title and id,
 * alongside an int row id that has no key. It can travel as a Parcelable or be serialized; the
 * Parcel constructor reads rowId, title and id in the order writeToParcel writes them.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContactUsCategory implements Parcelable, Serializable {
    private int rowId;

    @SerializedName("title")
    private String title;

    /**
     * The id is a String here, unlike the int rowId, so callers compare it as text.
     */
    @SerializedName("id")
    private String id;

    public ContactUsCategory() {

    }

    public ContactUsCategory(Parcel in) {
        rowId = in.readInt();
        title = in.readString();
        id = in.readString();
    }

    public static final Creator<ContactUsCategory> CREATOR = new Creator<ContactUsCategory>() {
        @Override
        public ContactUsCategory createFromParcel(Parcel in) {
            return new ContactUsCategory(in);
        }

        @Override
        public ContactUsCategory[] newArray(int size) {
            return new ContactUsCategory[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getRowId() {
        return rowId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeString(title);
        dest.writeString(id);
    }
}
