/*
 * Holds display metadata for a collection section, parsed by Gson: title and subtitle with
 * colours, a type, background and show-more flags, show-more text, type and colour, and a nested
 * Action. Only getters are provided, so the parsed values stay fixed. Missing strings read as null
 * and missing booleans as false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CollectionMetaData {

    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;


    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("subtitle_color")
    private String subtitleColor;

    @SerializedName("type")
    private String type;


    @SerializedName("has_background")
    private boolean has_background;




    /**
     * The JSON key "show_more_text" lands in showMoreTitle and is read through getShowMoreTitle;
     * there is no getShowMoreText.
     */
    @SerializedName("show_more_text")
    private String showMoreTitle;

    @SerializedName("show_more_type")
    private String showMoreType;


    @SerializedName("show_more_color")
    private String showMoreColor;



    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("action")
    private Action action;



    public Action getAction() {
        return action;
    }

    public String getShowMoreColor() {
        return showMoreColor;
    }

    public String getShowMoreTitle() {
        return showMoreTitle;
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
     * Reads the same field as has_background(), so the two accessors always agree.
     */
    public boolean isHas_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
