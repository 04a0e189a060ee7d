/*
 * Gson target naming a banner group and a type string for a set of banners; absent keys leave the
 * getters returning null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CustomBannerItemsMetaData {
    @SerializedName("banner_group")
    private String bannerGroup;

    @SerializedName("type")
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
