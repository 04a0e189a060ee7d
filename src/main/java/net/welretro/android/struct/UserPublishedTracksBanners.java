/*
 * Holds the banner settings and the list of banners for a user's published tracks; Gson fills it
 * and it passes between Android components as a Parcelable. The settings object goes first in the
 * Parcel and the banner list second, and the Parcel constructor reads them in that order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import net.welretro.android.struct.entities.Banner;

public class UserPublishedTracksBanners implements Parcelable {
    @SerializedName("banner_setting")
    private MainBannerMetaData bannerSetting;
    @SerializedName("banners")
    private ArrayList<Banner> banners;

    public UserPublishedTracksBanners(Parcel in) {
        bannerSetting = in.readParcelable(MainBannerMetaData.class.getClassLoader());
        // Pairs with writeTypedList: each Banner is rebuilt through Banner.CREATOR, and a list
        // written as null comes back null rather than empty.
        banners = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Creator<UserPublishedTracksBanners> CREATOR = new Creator<UserPublishedTracksBanners>() {
        @Override
        public UserPublishedTracksBanners createFromParcel(Parcel in) {
            return new UserPublishedTracksBanners(in);
        }

        @Override
        public UserPublishedTracksBanners[] newArray(int size) {
            return new UserPublishedTracksBanners[size];
        }
    };

    public MainBannerMetaData getBannerSetting() {
        return bannerSetting;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bannerSetting, flags);
        // Writes the element count followed by each Banner, or a marker for a null list.
        dest.writeTypedList(banners);
    }
}
