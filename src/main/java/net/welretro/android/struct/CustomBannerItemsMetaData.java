package net.welretro.android.struct;

import o4.b_2;

/**
 * Both getters return null when their fields were never assigned.
 */
public class CustomBannerItemsMetaData {
    @b_2("banner_group")
    private String bannerGroup;

    @b_2("type")
    private String type;

    public CustomBannerItemsMetaData() {
    }

    public String getBannerGroup() {
        return bannerGroup;
    }

    public String getType() {
        return type;
    }
}
