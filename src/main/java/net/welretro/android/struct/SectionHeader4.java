/*
 * Holds the title, colours and show-more link of a section header, along with an action, all
 * parsed from JSON. The see-all and gradient getters are extra names for the show-more and
 * background values.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class SectionHeader4
{
	@SerializedName("title_color")
	private String titleColor;
	@SerializedName("show_more_color")
	private String showMoreColor;
	@SerializedName("show_more_text")
	private String showMoreText;
	@SerializedName("title")
	private String title;
	@SerializedName("type")
	private String type;
	@SerializedName("show_more")
	private boolean showMore;
	/**
	 * The key has_background fills this field, and both hasBackground and hasGradient return it.
	 * It reads false when the key is absent.
	 */
	@SerializedName("has_background")
	private boolean background;
	@SerializedName("action")
	private AppAction action;

	public AppAction getAction()
	{
		return action;
	}

	public String getShowMoreColor()
	{
		return showMoreColor;
	}

	public String getShowMoreText()
	{
		return showMoreText;
	}

	public String getTitle()
	{
		return title;
	}

	public String getTitleColor()
	{
		return titleColor;
	}

	public boolean hasBackground()
	{
		return background;
	}

	public boolean isShowMore()
	{
		return showMore;
	}

	public boolean hasGradient()
	{
		return hasBackground();
	}

	/**
	 * The see-all text and see-all colour are the same strings as the show-more values.
	 */
	public String getSeeAllText()
	{
		return getShowMoreText();
	}

	public String getSeeAllColor()
	{
		return getShowMoreColor();
	}
}
