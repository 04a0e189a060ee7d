/*
 * Holds display metadata for the items of a collection group, which Gson parses and callers read
 * only through getters. CollectionGroupItem holds one of these alongside its collections. Strings
 * and the Action are null when their keys are absent, and the two booleans default to false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CollectionItemsMetaData {

    @SerializedName("type")
    private String type;



    @SerializedName("show_more")
    private boolean showMore;


    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;




    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;


    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("subtitle_color")
    private String subtitleColor;




    /**
     * Unlike in the sibling metadata classes, has_background is read here through isHasBackground,
     * its only accessor.
     */
    @SerializedName("has_background")
    private boolean hasBackground;

    /**
     * action is null when the JSON omits it, and there is no setter to supply one later.
     */
    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getShowMoreColor() {
        return showMoreColor;
    }

    public String getShowMoreText() {
        return showMoreText;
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

    public boolean isHasBackground() {
        return hasBackground;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
