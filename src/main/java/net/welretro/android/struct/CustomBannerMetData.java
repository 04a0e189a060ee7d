/*
 * Display settings for a banner section parsed by Gson: a title and its color, a show-more link
 * with its own text, type, color and Action, flags for background and placeholder, a height ratio
 * and an auto-slide time. The boolean flags are primitives and become false when absent, while
 * heightRelation and autoSlideTime are boxed and stay null, so callers can tell a missing value
 * from zero. Only action has a setter; every other field keeps its parsed value.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CustomBannerMetData {

    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("has_background")
    private boolean hasBackground;

    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    @SerializedName("action")
    private Action action;

    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("height_relation")
    private Float heightRelation;

    /**
     * JSON key show_more_text maps to a field named showMoreTitle, which getShowMoreTitle returns.
     */
    @SerializedName("show_more_text")
    private String showMoreTitle;

    @SerializedName("show_more_type")
    private String showMoreType;

    @SerializedName("show_more_color")
    private String showMoreColor;

    @SerializedName("auto_slide_time")
    private Integer autoSlideTime;

    @SerializedName("banner_group")
    private String bannerGroup;

    public CustomBannerMetData() {
    }

    public Action getAction() {
        return action;
    }

    public Integer getAutoSlideTime() {
        return autoSlideTime;
    }

    public String getBannerGroup() {
        return bannerGroup;
    }

    public Float getHeightRelation() {
        return heightRelation;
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

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean hasBackground() {
        return hasBackground;
    }

    public boolean hasBannerPlaceholder() {
        return bannerPlaceholder;
    }

    public boolean isShowMore() {
        return showMore;
    }

    /**
     * Setters
     */
    public void setAction(Action action) {
        this.action = action;
    }
}
