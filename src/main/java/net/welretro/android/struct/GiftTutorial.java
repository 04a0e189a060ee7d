package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import o4.b_2;

/**
 * bannerSetting reuses MainBannerMetaData, the same type HomeGroup holds for its main banners.
 */
public class GiftTutorial {
    @b_2(value = "title")
    private String title ;
    @b_2(value = "description")
    private String description ;
    @b_2(value = "banners")
    private ArrayList<Banner> banners ;

    @b_2(value = "banner_setting")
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
