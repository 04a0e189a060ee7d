/*
 * Gson model for a section heading with title, subtitle, colours, a show-more flag with its text
 * and colour, a background flag and an AppAction.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class ShowMoreSection {
    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("subtitle_color")
    private String subtitleColor;

    /**
     * Stays false when show_more is missing, so getShowMore and isShowMore then both return false.
     */
    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;

    @SerializedName("has_background")
    private boolean hasBackground;

    @SerializedName("action")
    private AppAction action;

    /**
     * Returns null when the JSON has no action key.
     */
    public final AppAction getAction() {
        return this.action;
    }

    public final String getShowMoreColor() {
        return this.showMoreColor;
    }

    public final String getShowMoreText() {
        return this.showMoreText;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSubtitleColor() {
        return this.subtitleColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    public final boolean getHasBackground() {
        return this.hasBackground;
    }

    public final boolean getShowMore() {
        return this.showMore;
    }

    /**
     * hasGradient, getSeeAllText, getSeeAllColor and isShowMore only forward to getHasBackground,
     * getShowMoreText, getShowMoreColor and getShowMore, so each pair always returns the same
     * value.
     */
    public final boolean hasGradient() {
        return getHasBackground();
    }

    public final String getSeeAllText() {
        return getShowMoreText();
    }

    public final String getSeeAllColor() {
        return getShowMoreColor();
    }

    public final boolean isShowMore() {
        return getShowMore();
    }
}
