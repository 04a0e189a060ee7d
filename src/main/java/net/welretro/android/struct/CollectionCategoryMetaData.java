package net.welretro.android.struct;

import o4.b_2;

/**
 * Only action can be replaced after population. The other fields have getters only.
 */
public class CollectionCategoryMetaData {


    @b_2("type")
    private String type;

    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;

    @b_2("has_background")
    private boolean has_background;

    @b_2("show_more")
    private boolean showMore;

    @b_2("show_more_text")
    private String showMoreText;

    @b_2("show_more_color")
    private String showMoreColor;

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
     * The getter keeps the underscore field name. An unset flag reads as false.
     */
    public boolean has_background() {
        return has_background;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
