/*
 * Gson model for a track's metadata block: a display title and subtitle with their color strings,
 * a type string, and show-more and background flags. It has only getters, so values are fixed once
 * parsed. A missing JSON key leaves its string null or its flag false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class TrackMetaData {

    @SerializedName("show_more")
    private boolean showMore;
    @SerializedName("has_background")
    private boolean has_background;
    @SerializedName("title")
    private String title;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @SerializedName("type")
    private String type;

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

    public String getType() {
        return type;
    }

    public boolean has_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }

}
