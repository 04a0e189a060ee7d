package net.welretro.android.struct;

import o4.b_2;

/**
 * heightRelation and autoSlideTime are boxed and may be null. Check them before unboxing into
 * float or int.
 */
public class CustomBannerMetData {

    @b_2("show_more")
    private boolean showMore;

    @b_2("has_background")
    private boolean hasBackground;

    @b_2("banner_placeholder")
    private boolean bannerPlaceholder;

    @b_2("action")
    private Action action;

    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;

    @b_2("height_relation")
    private Float heightRelation;

    /**
     * getShowMoreTitle returns this field, which is annotated "show_more_text"; the getter and
     * field names differ from that key.
     */
    @b_2("show_more_text")
    private String showMoreTitle;

    @b_2("show_more_type")
    private String showMoreType;

    @b_2("show_more_color")
    private String showMoreColor;

    @b_2("auto_slide_time")
    private Integer autoSlideTime;

    @b_2("banner_group")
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
