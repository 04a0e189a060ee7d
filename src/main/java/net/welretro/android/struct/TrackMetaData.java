package net.welretro.android.struct;

import n9.b_2;

/**
 * Display data for a track header. Colors are kept as the strings received, and no setters are
 * declared, so values cannot be changed from outside.
 */
public class TrackMetaData {

    @b_2("show_more")
    private boolean showMore;
    @b_2("has_background")
    private boolean has_background;
    @b_2("title")
    private String title;
    @b_2("title_color")
    private String titleColor;
    @b_2("subtitle")
    private String subtitle;
    @b_2("subtitle_color")
    private String subtitleColor;
    @b_2("type")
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

    /**
     * Follows the field name has_background, not the isXxx form used by isShowMore.
     */
    public boolean has_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }

}
