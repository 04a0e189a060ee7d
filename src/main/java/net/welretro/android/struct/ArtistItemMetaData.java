package net.welretro.android.struct;

import o4.b_2;

/**
 * Not Parcelable, although it holds an Action. The explicit null and false initializers equal Java
 * defaults, and action is the only field with a setter.
 */
public class ArtistItemMetaData {

    @b_2(value = "title")
    private String title = null;
    @b_2(value = "style")
    private String style = null;
    @b_2(value = "show_more")
    private boolean showMore = false;
    @b_2(value = "show_more_text")
    private String showMoreText = null;
    @b_2(value = "type")
    private String type = null;
    @b_2(value = "icon")
    private String icon = null;
    @b_2(value = "action")
    private Action action = null;

    @b_2(value = "title_color")
    private String titleColor = null;

    @b_2(value = "show_more_color")
    private String showMoreColor = null;


    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public String getShowMoreText() {
        return showMoreText;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public Action getAction() {
        return action;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getShowMoreColor() {
        return showMoreColor;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
