/*
 * Holds header strings for a page, namely a background image, a title and a subtitle, together
 * with an integer group id. Gson fills it from JSON, and Parcelable passes it on.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeneralCollectionsPageData implements Parcelable {

    public static final Creator<GeneralCollectionsPageData> CREATOR = new Creator<GeneralCollectionsPageData>() {
        @Override
        public GeneralCollectionsPageData createFromParcel(Parcel in) {
            return new GeneralCollectionsPageData(in);
        }

        @Override
        public GeneralCollectionsPageData[] newArray(int size) {
            return new GeneralCollectionsPageData[size];
        }
    };

    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("group_id")
    private int groupId;

    /**
     * Three strings, then the int, in the same order writeToParcel writes them. groupId is 0 when
     * the JSON has no group_id.
     */
    public GeneralCollectionsPageData(Parcel in) {
        backgroundImage = in.readString();
        title = in.readString();
        subTitle = in.readString();
        groupId = in.readInt();
    }

    /**
     * Returns the stored string unchanged, with no call to AppUtils.resolveImageUrl, unlike
     * ExclusiveTracksPageData.getBackground.
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getSubTitle() {
        return subTitle;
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
        dest.writeString(backgroundImage);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(groupId);
    }
}
