/*
 * Two Gson-filled strings from the style and type keys, each null when its key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class MainBannerItemsMetaData {

	@SerializedName("style")
	private String style;
	@SerializedName("type")
	private String type;

	public String getStyle() {
		return style;
	}

	public String getType() {
		return type;
	}
}
