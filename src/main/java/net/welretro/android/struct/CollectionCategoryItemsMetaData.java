package net.welretro.android.struct;

import o4.b_2;

/**
 * Read-only. type and style are free strings, and no set of allowed values is checked here.
 */
public class CollectionCategoryItemsMetaData {


    @b_2("type")
    private String type;

    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;


    @b_2("icon")
    private String icon;

    @b_2("style")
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
