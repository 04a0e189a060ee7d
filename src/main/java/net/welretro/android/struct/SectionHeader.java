package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Section title, colours and optional "show more" action for a content row.
 */
public final class SectionHeader
{
    /** Section heading text. */
    @SerializedName("title")
    private String title;

    /** Optional secondary line below {@link #title}. */
    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("type")
    private String type;

    /** Label for the "show more" control. */
    @SerializedName("show_more_text")
    private String showMoreText;

    /** Colour string for the section title. */
    @SerializedName("title_color")
    private String titleColor;

    /** Colour string for the subtitle text. */
    @SerializedName("subtitle_color")
    private String subtitleColor;

    /**
     * Defaults to false when "show_more" is absent, as does hasBackground.
     */
    @SerializedName("show_more")
    private boolean showMore;

    @SerializedName("has_background")
    private boolean hasBackground;

    /**
     * Null when the JSON has no "action"; callers must check it before dispatching.
     */
    @SerializedName("action")
    private AppAction action;

    @SerializedName("show_more_type")
    private String showMoreType;

    /** Colour string for the "show more" control. */
    @SerializedName("show_more_color")
    private String showMoreColor;


    public AppAction getAction()
    {
        return action;
    } // getAction()


    /**
     * Null unless the JSON provides "show_more_color"; the string's format is not checked here.
     */
    public String getShowMoreColor()
    {
        return showMoreColor;
    }


    public String getShowMoreText()
    {
        return showMoreText;
    }


    public String getSubtitle()
    {
        return subtitle;
    } // getSubtitle()


    public String getSubtitleColor()
    {
        return subtitleColor;
    } // getSubtitleColor()


    public String getTitle()
    {
        return title;
    } // getTitle()


    public String getTitleColor()
    {
        return titleColor;
    } // getTitleColor()


    /**
     * Reads "has_background", false when absent.
     */
    public boolean hasBackground()
    {
        return hasBackground;
    } // hasBackground()


    public boolean isShowMore()
    {
        return showMore;
    } // isShowMore()

    public boolean hasGradient()
    {
        return hasBackground();
    }

    public String getSeeAllText()
    {
        return getShowMoreText();
    }

    public String getSeeAllColor()
    {
        return getShowMoreColor();
    }
} // SectionHeader
