/*
 * Pairs a list of banners with one MainBannerItemsMetaData holding style and type strings; both
 * are Gson-filled, read through getters, and null if their key is missing.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

public class MainBanneritem {

    @SerializedName("main_banner_items_meta_data")
    private MainBannerItemsMetaData mainBannerItemsMetaData;

    @SerializedName("banners")
    private ArrayList<Banner> banners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public MainBannerItemsMetaData getMainBannerItemsMetaData() {
        return mainBannerItemsMetaData;
    }
}
