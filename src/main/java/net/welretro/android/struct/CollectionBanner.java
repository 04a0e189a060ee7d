/*
 * Holds a titled collection of PromoBanner entries with background, type and track-view strings,
 * read by Gson and passed between Android components as a Parcelable. Gson fills all seven
 * annotated fields, while the parcel carries six, so bannerSetting is null on a copy rebuilt
 * through CREATOR.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import utils.AppUtils;

public final class CollectionBanner implements Parcelable {

    /**
     * Android looks this field up by name when it rebuilds an instance from a parcel, so it must
     * stay public, static and called CREATOR.
     */
    public static final Parcelable.Creator<CollectionBanner> CREATOR = new Parcelable.Creator<CollectionBanner>() {
        public CollectionBanner createFromParcel(Parcel in) { return new CollectionBanner(in); }
        public CollectionBanner[] newArray(int size) { return new CollectionBanner[size]; }
    };

    @SerializedName("background")
    private String background;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("tracks_type")
    private String tracksType;

    @SerializedName("tracks_view_type")
    private String tracksViewType;

    @SerializedName("banners")
    private ArrayList<PromoBanner> banners;

    // Not written to the parcel
    @SerializedName("banner_setting")
    private BannerSetting bannerSetting;

    /**
     * Reads five strings and then the banner list, in the order writeToParcel writes them;
     * changing one side alone shifts every later read.
     */
    public CollectionBanner(Parcel in) {
        background = in.readString();
        title = in.readString();
        type = in.readString();
        tracksType = in.readString();
        tracksViewType = in.readString();
        // createTypedArrayList returns null when a null list was written, so banners can be null
        // after unparcelling.
        banners = in.createTypedArrayList(PromoBanner.CREATOR);
    }

    /**
     * Passes the stored value through AppUtils.ensureValidUrl on each call; the parcel stores the
     * raw field, not this method's result.
     */
    public String getBackground() {
        return AppUtils.ensureValidUrl(background);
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

    public ArrayList<PromoBanner> getBanners() {
        return banners;
    }

    public BannerSetting getBannerSetting() {
        return bannerSetting;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(tracksType);
        dest.writeString(tracksViewType);
        dest.writeTypedList(banners);
    }
}
