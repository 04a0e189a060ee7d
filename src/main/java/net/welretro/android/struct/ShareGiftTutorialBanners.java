/*
 * Pairs a banner setting with a list of Banner entries, both read by Gson. Either stays null if
 * its key is absent.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

public class ShareGiftTutorialBanners {
    @SerializedName("banner_setting")
    private MainBannerMetaData bannerSetting;
    @SerializedName("banners")
    private ArrayList<Banner> banners;

    public MainBannerMetaData getBannerSetting() {
        return bannerSetting;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
