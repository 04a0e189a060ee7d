/*
 * Holds a row id, title and subtitle that Gson can fill from JSON and that Android can pass
 * between components through a Parcel, written by writeToParcel and rebuilt by the Parcel
 * constructor via CREATOR.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DemoTrackBox implements Parcelable, Serializable {
    /**
     * Without a SerializedName annotation, Gson maps this field by its own name, rowId.
     */
    private int rowId;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;

    public DemoTrackBox() {
    }

    /**
     * Reads in the same order writeToParcel writes: int, subtitle, title; reordering either side
     * swaps subtitle and title.
     */
    public DemoTrackBox(Parcel in) {
        rowId = in.readInt();
        subtitle = in.readString();
        title = in.readString();
    }

    public static final Creator<DemoTrackBox> CREATOR = new Creator<DemoTrackBox>() {
        @Override
        public DemoTrackBox createFromParcel(Parcel in) {
            return new DemoTrackBox(in);
        }

        @Override
        public DemoTrackBox[] newArray(int size) {
            return new DemoTrackBox[size];
        }
    };

    public int getRowId() {
        return rowId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero reports no file descriptors in the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeString(subtitle);
        dest.writeString(title);
    }
}
