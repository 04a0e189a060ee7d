/*
 * Display and behavior settings for a screen section, parsed by Gson: title, subtitle and icon
 * with their colors, a background color, a show-more link with text, color, visibility and an
 * Action, sizing through height or height_relation, an auto-slide time and a placeholder flag. It
 * also holds three values describing saved bottom-player tracks. No setters exist, so every field
 * keeps its parsed value.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ElementMeta {
    @SerializedName("show_more_visibility")
    private boolean showMoreVisibility;

    @SerializedName("has_placeholder")
    private boolean hasPlaceholder;

    /**
     * JSON key show_more_action maps to the field action, returned by getAction.
     */
    @SerializedName("show_more_action")
    private Action action;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("icon")
    private String icon;

    /**
     * Both height and heightRelation are boxed and stay null when absent, letting callers tell an
     * unset value from 0.
     */
    @SerializedName("height")
    private Integer height;

    @SerializedName("height_relation")
    private Float heightRelation;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;

    @SerializedName("auto_slide_time")
    private Integer autoSlideTime;


    /**
     * The save_bottom_player_tracks_* keys map to the shorter fields tracksUrl, tracksType and
     * tracksLanguage.
     */
    @SerializedName("save_bottom_player_tracks_url")
    private String tracksUrl;

    @SerializedName("save_bottom_player_tracks_type")
    private String tracksType;

    @SerializedName("save_bottom_player_tracks_language")
    private String tracksLanguage;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("subtitle_color")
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

    /**
     * Getter is named after the field rather than with an is prefix; returns false when the key is
     * absent.
     */
    public boolean showMoreVisibility() {
        return showMoreVisibility;
    }
}
