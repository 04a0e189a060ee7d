package net.welretro.android.struct;

import o4.b_2;

/**
 * Read-only display settings. action is the only nested object.
 */
public class CollectionGroupMetaData {


    @b_2("type")
    private String type;

    @b_2("icon")
    private String icon;

    @b_2("show_more")
    private boolean showMore;


    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;


    @b_2("subtitle")
    private String subtitle;

    @b_2("subtitle_color")
    private String subtitleColor;


    @b_2("show_more_text")
    private String showMoreText;

    @b_2("show_more_color")
    private String showMoreColor;


    /**
     * Kept as a free string. No set of allowed values is checked here.
     */
    @b_2("show_more_type")
    private String showMoreType;


    @b_2("has_background")
    private boolean has_background;

    @b_2("action")
    private Action action;


    public Action getAction() {
        return action;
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

    public String getShowMoreType() {
        return showMoreType;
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

    public String getType() {
        return type;
    }

    /**
     * Both this and isHas_background return the same field, so a change to the field affects both
     * names.
     */
    public boolean has_background() {
        return has_background;
    }

    public boolean isHas_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
