package net.welretro.android.struct;

import o4.b_2;

/**
 * Plain holder with no parcel support. Only action and tracksLanguage can be changed after
 * creation. Every other field keeps whatever it was given from its keyed source, or its default:
 * null, or false for showMore.
 */
public class TrackItemsMetaData {

    @b_2("tracks_type")
    private String tracksType;

    @b_2("action")
    private Action action;

    @b_2("tracks_url")
    private String tracksUrl;

    @b_2("title")
    private String title;

    @b_2("show_more")
    private boolean showMore;

    @b_2("type")
    private String type;

    @b_2("show_more_text")
    private String showMoreText;

    @b_2("show_more_color")
    private String showMoreColor;

    @b_2("title_color")
    private String titleColor;

    @b_2("style")
    private String style;

    @b_2("icon")
    private String icon;

    @b_2("tracks_language")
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
