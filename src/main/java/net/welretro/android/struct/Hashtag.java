/*
 * A hashtag with its title and used_count as received from JSON, plus a local selection flag. It
 * can also be built from raw text alone and sent through a Parcel, written and read in the order
 * usedCount, title, isSelected.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Hashtag implements Parcelable {


    /**
     * Held as a String rather than a number, so any arithmetic on it needs a parse first.
     */
    @SerializedName(value = "used_count")
    private String usedCount;

    @SerializedName(value = "title")
    private String title;

     boolean isSelected = false;

    public Hashtag(){

    }
    public String getTitle() {
        return title;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public Hashtag(Parcel in) {
        usedCount = in.readString();
        title = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(usedCount);
        dest.writeString(title);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a tag from text alone; usedCount stays null and isSelected stays false.
     */
    public Hashtag(String text) {
        this.title=text ;
    }
    public static final Creator<Hashtag> CREATOR = new Creator<Hashtag>() {
        @Override
        public Hashtag createFromParcel(Parcel in) {
            return new Hashtag(in);
        }

        @Override
        public Hashtag[] newArray(int size) {
            return new Hashtag[size];
        }
    };
}
