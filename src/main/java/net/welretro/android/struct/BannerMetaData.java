/*
 * Gson model holding a banner group name and a banner type string.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class BannerMetaData {
    @SerializedName("banner_group")
    private String bannerGroup;
    @SerializedName("type")
    private String bannerType;
}
