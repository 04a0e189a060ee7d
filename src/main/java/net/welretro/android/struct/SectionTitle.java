/*
 * Gson model for a section heading: title and subtitle, each with a colour string, plus a
 * background flag; getters return fields as stored.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class SectionTitle {
    @SerializedName("has_background")
    private boolean hasBackground;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @SerializedName("title")
    private String title;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("type")
    private String type;
    @SerializedName("show_more")
    private boolean showMore;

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

    /**
     * Forwards to getHasBackground, so both always agree; a missing has_background key makes both
     * return false.
     */
    public final boolean hasGradient() {
        return getHasBackground();
    }
}
