package net.welretro.android.struct;

import o4.b_2;

/**
 * Same shape as CollectionGroupMetaData but without icon or show_more_type, and with a single
 * isHasBackground getter.
 */
public class CollectionItemsMetaData {

    @b_2("type")
    private String type;



    @b_2("show_more")
    private boolean showMore;


    @b_2("show_more_text")
    private String showMoreText;

    @b_2("show_more_color")
    private String showMoreColor;




    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;


    @b_2("subtitle")
    private String subtitle;

    @b_2("subtitle_color")
    private String subtitleColor;




    /**
     * The Java name is camelCase while the key keeps the underscore.
     */
    @b_2("has_background")
    private boolean hasBackground;

    @b_2("action")
    private Action action;

    public Action getAction() {
        return action;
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

    public String getType() {
        return type;
    }

    public boolean isHasBackground() {
        return hasBackground;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
