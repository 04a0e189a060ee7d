/*
 * Gson target for a tutorial block: a title, a description, a list of Banner entries and one
 * MainBannerMetaData for them, all read-only after parsing.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

public class GiftTutorial {
    @SerializedName(value = "title")
    private String title ;
    @SerializedName(value = "description")
    private String description ;
    @SerializedName(value = "banners")
    private ArrayList<Banner> banners ;

    /**
     * The banner settings reuse the MainBannerMetaData type rather than a type of their own.
     */
    @SerializedName(value = "banner_setting")
    private MainBannerMetaData bannerSetting;

    public MainBannerMetaData getBannerSetting() {
        return bannerSetting;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
