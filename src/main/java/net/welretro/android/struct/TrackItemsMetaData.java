/*
 * Describes how a section of tracks is presented and fetched, as Gson maps it from JSON. It holds
 * the title and its colour, a style and an icon, a show-more option with its own text and colour,
 * the URL, type and language of its tracks, and an Action. Only action and tracksLanguage have
 * setters; every other value is read-only after parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class TrackItemsMetaData {

    @SerializedName("tracks_type")
    private String tracksType;

    @SerializedName("action")
    private Action action;

    @SerializedName("tracks_url")
    private String tracksUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("type")
    private String type;

    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("style")
    private String style;

    @SerializedName("icon")
    private String icon;

    /**
     * This field has a setter as well as a JSON key, so the value a caller reads may have been set
     * by code rather than sent by the server.
     */
    @SerializedName("tracks_language")
    private String tracksLanguage;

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

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTracksLanguage() {
        return tracksLanguage;
    }

    public String getTracksType() {
        return tracksType;
    }

    public String getTracksUrl() {
        return tracksUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setTracksLanguage(String tracksLanguage) {
        this.tracksLanguage = tracksLanguage;
    }
}
