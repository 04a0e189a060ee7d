/*
 * Gson model for a titled, described banner group: a BannerSetting plus a list of PromoBanner
 * entries. Each getter returns its field as stored, so any key absent from the JSON comes back as
 * null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class BannerSection2 {
    @SerializedName("banner_setting")
    private BannerSetting bannerSetting;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("banners")
    private ArrayList<PromoBanner> banners;

    public final BannerSetting getBannerSetting() {
        return this.bannerSetting;
    }

    public final ArrayList<PromoBanner> getBanners() {
        return this.banners;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }
}
