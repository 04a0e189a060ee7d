/*
 * Holds display metadata for an artist section, which Gson fills from JSON keys such as "title",
 * "title_color" and "show_more". It has only getters, so the values stay as parsed.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ArtistMetaData {


    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("subtitle_color")
    private String subtitleColor;


    /**
     * Both booleans are primitives, so a key missing from the JSON reads as false rather than
     * null.
     */
    @SerializedName("has_background")
    private boolean has_background;

    @SerializedName("show_more")
    private boolean showMore;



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
