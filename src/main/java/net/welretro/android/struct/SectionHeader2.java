/*
 * Section header settings read from JSON: an action, an icon, a title with its color, and
 * show-more text with its color. The getters hand each value back unchanged, so color strings
 * reach callers in whatever format the server sent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class SectionHeader2 {

    @SerializedName("action")
    private AppAction action;

    @SerializedName("icon")
    private String icon;

    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("show_more_color")
    private String showMoreColor;

    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("style")
    private String style;

    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("type")
    private String type;

    /**
     * No URL or color checks are made here, unlike the image getters elsewhere that pass through
     * AppUtils.ensureValidUrl.
     */
    public AppAction getAction() {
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

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }
}
