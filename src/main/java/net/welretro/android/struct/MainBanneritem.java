package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import o4.b_2;

/**
 * A list of banners that share one set of item metadata. The getter returns the stored list
 * itself.
 */
public class MainBanneritem {

    @b_2("main_banner_items_meta_data")
    private MainBannerItemsMetaData mainBannerItemsMetaData;

    @b_2("banners")
    private ArrayList<Banner> banners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public MainBannerItemsMetaData getMainBannerItemsMetaData() {
        return mainBannerItemsMetaData;
    }
}
