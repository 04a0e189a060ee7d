package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Menu entry parsed from JSON. Only the icon and the background are exposed here.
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
    @SerializedName("background")
    private String background;

    public final String getIcon() {
        return this.icon;
    }

    public final String getBackground() {
        return this.background;
    }
}
