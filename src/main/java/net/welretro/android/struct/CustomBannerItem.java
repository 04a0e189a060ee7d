package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import o4.b_2;

/**
 * getBanners returns the internal list itself, not a copy, so changes made through it alter this
 * object. It may be null.
 */
public class CustomBannerItem {
    @b_2("banners")
    private ArrayList<Banner> banners;

    @b_2("custom_banner_items_meta_data")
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
