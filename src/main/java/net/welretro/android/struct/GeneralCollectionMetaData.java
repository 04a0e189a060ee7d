/*
 * Display settings for a collection block: title, subtitle and show-more texts, each with a color
 * string, plus two flags and an Action. Gson fills it, and Parcelable carries it between
 * components.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeneralCollectionMetaData implements Parcelable {
    public static final Creator<GeneralCollectionMetaData> CREATOR = new Creator<GeneralCollectionMetaData>() {
        @Override
        public GeneralCollectionMetaData createFromParcel(Parcel in) {
            return new GeneralCollectionMetaData(in);
        }

        @Override
        public GeneralCollectionMetaData[] newArray(int size) {
            return new GeneralCollectionMetaData[size];
        }
    };
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("show_more_color")
    private String showMoreColor;
    @SerializedName("show_more_text")
    private String showMoreText;
    @SerializedName("show_more")
    private boolean showMore;
    @SerializedName("has_background")
    private boolean hasBackground;
    @SerializedName("action")
    private Action action;

    /**
     * Parcel order is titleColor, title, showMoreColor, showMoreText, showMore, hasBackground,
     * action, subtitleColor, subtitle. The subtitle pair comes last, after action, not where it is
     * declared. writeToParcel follows this same sequence, and any mismatch shifts every later
     * read.
     */
    public GeneralCollectionMetaData(Parcel in) {
        titleColor = in.readString();
        title = in.readString();
        showMoreColor = in.readString();
        showMoreText = in.readString();
        // One byte per flag: 1 or 0 is written, and any nonzero value reads as true.
        showMore = in.readByte() != 0;
        hasBackground = in.readByte() != 0;
        // The class loader of Action lets the parcel resolve that type's CREATOR. A null action
        // written by writeParcelable reads back as null.
        action = in.readParcelable(Action.class.getClassLoader());
        subtitleColor = in.readString();
        subtitle = in.readString();
    }

    public Action getAction() {
        return action;
    }

    public String getShowMoreColor() {
        return showMoreColor;
    }

    public String getShowMoreText() {
        return showMoreText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean hasBackground() {
        return hasBackground;
    }

    /**
     * Stays false when show_more is absent from the JSON.
     */
    public boolean isShowMore() {
        return showMore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleColor);
        dest.writeString(title);
        dest.writeString(showMoreColor);
        dest.writeString(showMoreText);
        dest.writeByte((byte) (showMore ? 1 : 0));
        dest.writeByte((byte) (hasBackground ? 1 : 0));
        dest.writeParcelable(action, flags);
        dest.writeString(subtitleColor);
        dest.writeString(subtitle);
    }
}
