/*
 * Holds the display settings for an artist section header: title, style, show-more text and flag,
 * type, icon, colours and an optional Action. Each field has an initializer that equals its Java
 * default, so a key missing from the JSON leaves null or false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ArtistItemMetaData {

    /**
     * Colours, style and type stay raw Strings; this class never interprets them.
     */
    @SerializedName(value = "title")
    private String title = null;
    @SerializedName(value = "style")
    private String style = null;
    @SerializedName(value = "show_more")
    private boolean showMore = false;
    @SerializedName(value = "show_more_text")
    private String showMoreText = null;
    @SerializedName(value = "type")
    private String type = null;
    @SerializedName(value = "icon")
    private String icon = null;
    @SerializedName(value = "action")
    private Action action = null;

    @SerializedName(value = "title_color")
    private String titleColor = null;

    @SerializedName(value = "show_more_color")
    private String showMoreColor = null;


    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public String getShowMoreText() {
        return showMoreText;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public Action getAction() {
        return action;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getShowMoreColor() {
        return showMoreColor;
    }

    /**
     * action is the only field with a setter, so callers can attach or replace the Action after
     * parsing.
     */
    public void setAction(Action action) {
        this.action = action;
    }
}
