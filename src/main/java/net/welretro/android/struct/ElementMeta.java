package net.welretro.android.struct;

import o4.b_2;

/**
 * height, heightRelation and autoSlideTime are boxed and may be null, so unboxing them needs a
 * null check. The two booleans default to false.
 */
public class ElementMeta {
    @b_2("show_more_visibility")
    private boolean showMoreVisibility;

    @b_2("has_placeholder")
    private boolean hasPlaceholder;

    /**
     * Annotated "show_more_action" but exposed as getAction.
     */
    @b_2("show_more_action")
    private Action action;

    @b_2("title")
    private String title;

    @b_2("subtitle")
    private String subtitle;

    @b_2("icon")
    private String icon;

    @b_2("height")
    private Integer height;

    @b_2("height_relation")
    private Float heightRelation;

    @b_2("title_color")
    private String titleColor;

    @b_2("show_more_text")
    private String showMoreText;

    @b_2("show_more_color")
    private String showMoreColor;

    @b_2("auto_slide_time")
    private Integer autoSlideTime;


    /**
     * The three tracks fields are annotated with "save_bottom_player_tracks_" keys, though their
     * getters drop that prefix.
     */
    @b_2("save_bottom_player_tracks_url")
    private String tracksUrl;

    @b_2("save_bottom_player_tracks_type")
    private String tracksType;

    @b_2("save_bottom_player_tracks_language")
    private String tracksLanguage;

    @b_2("background_color")
    private String backgroundColor;

    @b_2("subtitle_color")
    private String subtitleColor;


    public Action getAction() {
        return action;
    }

    public Integer getAutoSlideTime() {
        return autoSlideTime;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getHeight() {
        return height;
    }

    public Float getHeightRelation() {
        return heightRelation;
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

    public String getTracksLanguage() {
        return tracksLanguage;
    }

    public String getTracksType() {
        return tracksType;
    }

    public String getTracksUrl() {
        return tracksUrl;
    }

    public boolean hasPlaceholder() {
        return hasPlaceholder;
    }

    public boolean showMoreVisibility() {
        return showMoreVisibility;
    }
}
