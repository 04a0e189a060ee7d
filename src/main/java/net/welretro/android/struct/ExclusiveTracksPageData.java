/*
 * Holds the settings of one page as ten strings, a MainBannerMetaData block, a list of Banner
 * items and an Action. Gson sets the fields straight from JSON, so any key that is missing leaves
 * its field null. writeToParcel and the Parcel constructor mirror each other field by field, which
 * is how CREATOR rebuilds an equal object on the receiving side.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

/**
 * Page settings for the exclusive tracks screen. They are filled from JSON through the SerializedName
 * names and passed between components as a Parcelable.
 */
public class ExclusiveTracksPageData implements Parcelable {
    /**
     * Android reads this static field by name to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ExclusiveTracksPageData> CREATOR = new Creator<ExclusiveTracksPageData>() {
        @Override
        public ExclusiveTracksPageData createFromParcel(Parcel in) {
            return new ExclusiveTracksPageData(in);
        }

        @Override
        public ExclusiveTracksPageData[] newArray(int size) {
            return new ExclusiveTracksPageData[size];
        }
    };
    @SerializedName("background")
    private String background;
    @SerializedName("foreground")
    private String foreground;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("btn_background_color")
    private String btnBackgroundColor;
    @SerializedName("btn_color")
    private String btnColor;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("tracks_type")
    private String tracksType;
    @SerializedName("tracks_view_type")
    private String tracksViewType;
    @SerializedName("banner_setting")
    private MainBannerMetaData bannerMetaData;
    @SerializedName("banners")
    private ArrayList<Banner> banners;
    @SerializedName("action")
    private Action action;

    /**
     * Reads in exactly the order writeToParcel writes: background through tracksViewType as
     * strings, then bannerMetaData, banners and action. A new field must go at the same position
     * in both methods, or every later read picks up the wrong value.
     */
    public ExclusiveTracksPageData(Parcel in) {
        background = in.readString();
        foreground = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
        btnBackgroundColor = in.readString();
        btnColor = in.readString();
        btnText = in.readString();
        tracksType = in.readString();
        tracksViewType = in.readString();
        // Passing the class loader of MainBannerMetaData lets the parcel find that type's CREATOR.
        // A null written by writeParcelable reads back as null.
        bannerMetaData = in.readParcelable(MainBannerMetaData.class.getClassLoader());
        // Banner.CREATOR builds each element. A list written as null comes back null, and an empty
        // list comes back empty.
        banners = in.createTypedArrayList(Banner.CREATOR);
        action = in.readParcelable(Action.class.getClassLoader());
    }

    public Action getAction() {
        return action;
    }

    /**
     * Unlike getForeground, this does not return the stored string as is. It passes the string
     * through AppUtils.resolveImageUrl on every call.
     */
    public String getBackground() {
        return AppUtils.resolveImageUrl(background);
    }

    public MainBannerMetaData getBannerMetaData() {
        return bannerMetaData;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public String getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDescription() {
        return description;
    }

    public String getForeground() {
        return foreground;
    }

    public String getTitle() {
        return title;
    }

    public String getTracksType() {
        return tracksType;
    }

    public String getTracksViewType() {
        return tracksViewType;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are forwarded to the two nested parcelables. The typed list carries its own length, so
     * the read side knows how many Banner items follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(foreground);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(btnBackgroundColor);
        dest.writeString(btnColor);
        dest.writeString(btnText);
        dest.writeString(tracksType);
        dest.writeString(tracksViewType);
        dest.writeParcelable(bannerMetaData, flags);
        dest.writeTypedList(banners);
        dest.writeParcelable(action, flags);
    }
}
