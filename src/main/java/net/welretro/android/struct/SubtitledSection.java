/*
 * Holds a section's title and subtitle, their colours, and a background flag, all parsed from
 * JSON.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class SubtitledSection
{
	@SerializedName("subtitle_color")
	private String subtitleColor;
	@SerializedName("title_color")
	private String titleColor;
	@SerializedName("subtitle")
	private String subtitle;
	@SerializedName("title")
	private String title;
	@SerializedName("type")
	private String type;
	@SerializedName("show_more")
	private boolean showMore;
	@SerializedName("has_background")
	private boolean background;

	public String getSubtitle()
	{
		return subtitle;
	}

	public String getSubtitleColor()
	{
		return subtitleColor;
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

	/**
	 * Returns the same has_background flag as hasBackground.
	 */
	public boolean hasGradient()
	{
		return hasBackground();
	}
}
