/*
 * Pairs a list of Banner entities with the group and type metadata that describe them, as Gson
 * maps them from the banners and custom_banner_items_meta_data keys. Either getter returns null
 * when its key is absent.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

public class CustomBannerItem {
    @SerializedName("banners")
    private ArrayList<Banner> banners;

    @SerializedName("custom_banner_items_meta_data")
    private CustomBannerItemsMetaData customBannerItemsMetaData;

    public CustomBannerItem() {
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public CustomBannerItemsMetaData getCustomBannerItemsMetaData() {
        return customBannerItemsMetaData;
    }
}
