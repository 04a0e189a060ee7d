/*
 * Gson model of one banner row's display options: title and its color, an action, an optional
 * auto-slide time and height relation, background and placeholder flags, and a show-more link's
 * text, color and visibility. The last four getters are alias names that delegate to the field
 * getters, so both names always return the same value.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class BannerItem {
    @SerializedName("action")
    private AppAction action;
    /**
     * Boxed Integer here and Float for heightRelation, so an absent key yields null instead of 0;
     * callers must null-check before unboxing or doing arithmetic.
     */
    @SerializedName("auto_slide_time")
    private Integer autoSlideTime;
    @SerializedName("has_background")
    private boolean hasBackground;
    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;
    @SerializedName("height_relation")
    private Float heightRelation;
    @SerializedName("show_more")
    private boolean showMore;
    @SerializedName("show_more_color")
    private String showMoreColor;
    @SerializedName("show_more_text")
    private String showMoreText;
    @SerializedName("banner_group")
    private String bannerGroup;
    @SerializedName("title")
    private String title;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("show_more_type")
    private String showMoreType;

    public final AppAction getAction() {
        return this.action;
    }

    public final Integer getAutoSlideTime() {
        return this.autoSlideTime;
    }

    public final Float getHeightRelation() {
        return this.heightRelation;
    }

    public final String getShowMoreColor() {
        return this.showMoreColor;
    }

    public final String getShowMoreText() {
        return this.showMoreText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    public final boolean isHasBackground() {
        return this.hasBackground;
    }

    public final boolean isBannerPlaceholder() {
        return bannerPlaceholder;
    }

    public final boolean isShowMore() {
        return this.showMore;
    }

    /**
     * Returns the same Float as getHeightRelation, null included.
     */
    public final Float getHeightRatio() {
        return getHeightRelation();
    }

    /**
     * True exactly when has_background was true.
     */
    public final boolean hasGradient() {
        return isHasBackground();
    }

    public final String getSeeAllText() {
        return getShowMoreText();
    }

    public final String getSeeAllColor() {
        return getShowMoreColor();
    }
}
