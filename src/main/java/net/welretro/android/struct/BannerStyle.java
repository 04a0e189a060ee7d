/*
 * Gson model holding two strings read from the style and type keys.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class BannerStyle {
    @SerializedName("style")
    private String style;
    @SerializedName("type")
    private String type;
}
