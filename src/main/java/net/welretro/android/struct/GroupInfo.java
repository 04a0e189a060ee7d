/*
 * Group header data with a background image, title, subtitle and numeric id, filled from JSON by
 * Gson and passed between Android components as a Parcelable. CREATOR rebuilds it through the
 * Parcel constructor. That constructor must read the four values in the order writeToParcel writes
 * them. The background image getter returns the string as stored, with no URL check.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GroupInfo
        implements Parcelable
{
    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("group_id")
    private int groupId;

    /**
     * The three strings come first, then the int group id, matching writeToParcel; reordering
     * either side alone would read a string where the int was written.
     */
    public GroupInfo(Parcel in) {
        backgroundImage = in.readString();
        title = in.readString();
        subTitle = in.readString();
        groupId = in.readInt();
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {

        public final GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        public final GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final int getGroupId() {
        return groupId;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor; flags is unused since nothing nested is written.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backgroundImage);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeInt(this.groupId);
    }
}
