/*
 * Gson pairing of a list of PromoBanner entries with the BannerSetting that applies to them; each
 * getter returns null when its key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class BannerSection {
    @SerializedName("banners")
    private ArrayList<PromoBanner> banners;
    @SerializedName("banner_setting")
    private BannerSetting bannerSetting;

    public final BannerSetting getBannerSetting() {
        return this.bannerSetting;
    }

    public final ArrayList<PromoBanner> getBanners() {
        return this.banners;
    }
}
