/*
 * Gson model for a custom banner section: its PromoBanner list plus BannerMetaData describing the
 * items; only the list has a getter.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CustomBannerSection {
    @SerializedName("banners")
    private ArrayList<PromoBanner> banners;
    @SerializedName("custom_banner_items_meta_data")
    private BannerMetaData customBannerItemsMetaData;

    public final ArrayList<PromoBanner> getBanners() {
        return this.banners;
    }
}
