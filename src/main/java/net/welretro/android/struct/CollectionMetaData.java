package net.welretro.android.struct;

import o4.b_2;

/**
 * Read-only. No field has a setter.
 */
public class CollectionMetaData {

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


    @b_2("has_background")
    private boolean has_background;




    /**
     * The key is show_more_text, while the field and getter say showMoreTitle. Search by the key,
     * not the getter name.
     */
    @b_2("show_more_text")
    private String showMoreTitle;

    @b_2("show_more_type")
    private String showMoreType;


    @b_2("show_more_color")
    private String showMoreColor;



    @b_2("show_more")
    private boolean showMore;

    @b_2("action")
    private Action action;



    public Action getAction() {
        return action;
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
     * Duplicates isHas_background. Both read the same field.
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
