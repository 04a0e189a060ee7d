/*
 * Gson model of a single show_dialog flag, false when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class DialogFlag {
    @SerializedName("show_dialog")
    private boolean showDialog;

    public final boolean isShowDialog() {
        return this.showDialog;
    }
}
