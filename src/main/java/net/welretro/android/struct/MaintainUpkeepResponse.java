package net.welretro.android.struct;

import o4.b_2;

public class MaintainUpkeepResponse {

	/**
	 * Annotated "upkeep", the same key InitializeRequestResponse uses for a MaintainUpkeep.
	 */
	@b_2("upkeep")
	private CustomDialogData customDialogData;

	public CustomDialogData getCustomDialogData() {
		return customDialogData;
	}
}
