/*
 * Holds display metadata for a category section, parsed by Gson: strings for the type, title,
 * colours and show-more text, two booleans and a nested Action. Missing string keys give null and
 * missing boolean keys give false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CollectionCategoryMetaData {


    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("has_background")
    private boolean has_background;

    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("show_more_text")
    private String showMoreText;

    @SerializedName("show_more_color")
    private String showMoreColor;

    /**
     * This is the only field with a setter, so the parsed Action can be replaced later; it is null
     * when the JSON has no "action".
     */
    @SerializedName("action")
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
