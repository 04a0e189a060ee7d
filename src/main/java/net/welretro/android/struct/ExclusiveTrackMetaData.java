/*
 * Header settings for a section, parsed by Gson: a title and subtitle with their colors, a
 * background flag, and a show-more link with its text, color and Action. The two booleans become
 * false when absent, and the string and Action getters return null for missing keys; no setters
 * exist.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ExclusiveTrackMetaData {
    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;

    /**
     * Read through hasBackground rather than an is-prefixed getter.
     */
    @SerializedName("has_background")
    private boolean hasBackground;

    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;

    @SerializedName("action")
    private Action action;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("subtitle_color")
    private String subtitleColor;

    public ExclusiveTrackMetaData() {
    }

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

    public boolean hasBackground() {
        return hasBackground;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
