/*
 * Holds read-only display metadata that Gson fills from "type", "title", "title_color", "icon" and
 * "style". Every field is a String, so any key missing from the JSON leaves null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CollectionCategoryItemsMetaData {


    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;


    @SerializedName("icon")
    private String icon;

    @SerializedName("style")
    private String style;



    public String getIcon() {
        return icon;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getType() {
        return type;
    }
}
