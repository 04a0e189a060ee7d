package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Menu entry parsed from JSON. Only the icon is exposed here.
 */
public final class MenuItem
{
    @SerializedName("style")
    private String style;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("icon")
    private String icon;

    public final String getIcon() {
        return this.icon;
    }
}
