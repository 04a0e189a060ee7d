package net.welretro.android.struct;

import o4.b_2;

/**
 * No setters, so values are only what the annotated fields receive. Unset booleans read as false.
 */
public class ArtistMetaData {


    @b_2("type")
    private String type;

    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;

    @b_2("subtitle")
    private String subtitle;

    @b_2("subtitle_color")
    private String subtitleColor;


    @b_2("has_background")
    private boolean has_background;

    @b_2("show_more")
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

    /**
     * The getter keeps the field's underscore name instead of an is-prefix.
     */
    public boolean has_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
