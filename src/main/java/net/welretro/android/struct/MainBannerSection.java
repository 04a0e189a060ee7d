/*
 * Gson model for the main banner section: a PromoBanner list and a BannerStyle for its items; only
 * the list is exposed.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MainBannerSection {
    @SerializedName("banners")
    private ArrayList<PromoBanner> banners;
    @SerializedName("main_banner_items_meta_data")
    private BannerStyle mainBannerItemsMetaData;

    public final ArrayList<PromoBanner> getBanners() {
        return this.banners;
    }
}
