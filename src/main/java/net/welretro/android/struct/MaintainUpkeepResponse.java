/*
 * Maps the JSON key upkeep to a CustomDialogData object, which is null when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class MaintainUpkeepResponse {

	@SerializedName("upkeep")
	private CustomDialogData customDialogData;

	public CustomDialogData getCustomDialogData() {
		return customDialogData;
	}
}
