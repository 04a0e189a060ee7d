/*
 * Holds display metadata for a group of collections, parsed by Gson: the type, icon, title and
 * subtitle with their colours, show-more text, colour and type, a background flag and a nested
 * Action. There are no setters, so the values stay as parsed. Absent strings and an absent Action
 * read as null, and absent booleans read as false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CollectionGroupMetaData {


    @SerializedName("type")
    private String type;

    @SerializedName("icon")
    private String icon;

    @SerializedName("show_more")
    private boolean showMore;


    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;


    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("subtitle_color")
    private String subtitleColor;


    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;


    /**
     * show_more_type is kept as a raw String, and this class does not check it against any set of
     * values.
     */
    @SerializedName("show_more_type")
    private String showMoreType;


    @SerializedName("has_background")
    private boolean has_background;

    @SerializedName("action")
    private Action action;


    public Action getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getShowMoreColor() {
        return showMoreColor;
    }

    public String getShowMoreText() {
        return showMoreText;
    }

    public String getShowMoreType() {
        return showMoreType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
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

    public boolean has_background() {
        return has_background;
    }

    /**
     * Reads the same has_background field as has_background(), so both names return one value.
     */
    public boolean isHas_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
