package net.welretro.android.struct;

import o4.b_2;

/**
 * The two booleans default to false. All the String fields and action may be null when never
 * assigned.
 */
public class ExclusiveTrackMetaData {
    @b_2("title")
    private String title;

    @b_2("title_color")
    private String titleColor;

    @b_2("has_background")
    private boolean hasBackground;

    @b_2("show_more")
    private boolean showMore;

    @b_2("show_more_text")
    private String showMoreText;

    @b_2("show_more_color")
    private String showMoreColor;

    @b_2("action")
    private Action action;

    @b_2("subtitle")
    private String subtitle;

    @b_2("subtitle_color")
    private String subtitleColor;

    public ExclusiveTrackMetaData() {
    }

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

    public boolean hasBackground() {
        return hasBackground;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
