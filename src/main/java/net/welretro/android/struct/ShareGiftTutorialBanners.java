package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import o4.b_2;

/**
 * Banner settings together with the banner list; both are null until assigned.
 */
public class ShareGiftTutorialBanners {
    @b_2("banner_setting")
    private MainBannerMetaData bannerSetting;
    @b_2("banners")
    private ArrayList<Banner> banners;

    public MainBannerMetaData getBannerSetting() {
        return bannerSetting;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
