/*
 * Section header style read from JSON by Gson and passed between components as a Parcelable. It
 * holds a title and subtitle with their colors, a show-more label with its color and flag, a
 * background flag and a nested AppAction. The Parcel constructor and writeToParcel handle these
 * nine values in one fixed order. The last three methods are aliases: hasGradient returns the
 * background flag, and getSeeAllText and getSeeAllColor return the show-more text and color.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SectionHeader3
        implements Parcelable
{
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("title")
    private String title;
    @SerializedName("show_more_color")
    private String showMoreColor;
    @SerializedName("show_more_text")
    private String showMoreText;
    @SerializedName("show_more")
    private boolean showMore;
    @SerializedName("has_background")
    private boolean hasBackground;
    @SerializedName("action")
    private AppAction action;
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Reads the nine values in the order writeToParcel writes them: four strings, two flag bytes,
     * the action, then two strings.
     */
    public SectionHeader3(Parcel in) {
        titleColor = in.readString();
        title = in.readString();
        showMoreColor = in.readString();
        showMoreText = in.readString();
        showMore = in.readByte() != 0;
        hasBackground = in.readByte() != 0;
        // AppAction's class loader lets readParcelable find its CREATOR; the action sits between
        // the flag bytes and the subtitle strings in both methods and must keep that position.
        action = in.readParcelable(AppAction.class.getClassLoader());
        subtitleColor = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<SectionHeader3> CREATOR = new Creator<SectionHeader3>() {

        public final SectionHeader3 createFromParcel(Parcel in) {
            return new SectionHeader3(in);
        }

        public final SectionHeader3[] newArray(int size) {
            return new SectionHeader3[size];
        }
    };

    public final AppAction getAction() {
        return action;
    }

    public final String getShowMoreColor() {
        return showMoreColor;
    }

    public final String getShowMoreText() {
        return showMoreText;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getSubtitleColor() {
        return subtitleColor;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTitleColor() {
        return titleColor;
    }

    /**
     * Reads the "has_background" key; hasGradient returns this same value.
     */
    public final boolean isBackgroundShown() {
        return hasBackground;
    }

    /**
     * Only reports the flag; the show-more text and color getters return their values whatever
     * this flag is.
     */
    public final boolean isShowMore() {
        return showMore;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleColor);
        dest.writeString(title);
        dest.writeString(showMoreColor);
        dest.writeString(showMoreText);
        dest.writeByte(showMore ? (byte) 1 : (byte) 0);
        dest.writeByte(hasBackground ? (byte) 1 : (byte) 0);
        dest.writeParcelable(action, flags);
        dest.writeString(subtitleColor);
        dest.writeString(subtitle);
    }

    public final boolean hasGradient() {
        return isBackgroundShown();
    }

    public final String getSeeAllText() {
        return getShowMoreText();
    }

    public final String getSeeAllColor() {
        return getShowMoreColor();
    }
}
