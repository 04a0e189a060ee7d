package net.welretro.android.struct;

import o4.b_2;

/**
 * Style and type strings, both null until assigned.
 */
public class MainBannerItemsMetaData {

	@b_2("style")
	private String style;
	@b_2("type")
	private String type;

	public String getStyle() {
		return style;
	}

	public String getType() {
		return type;
	}
}
