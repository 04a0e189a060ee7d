/*
 * Wraps the show_expire_dialog flag read by Gson.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ShowExpireDialog {

    /**
     * A boxed Boolean, so a missing key leaves it null rather than false. Unboxing the getter's
     * result without a null check would throw a NullPointerException.
     */
    @SerializedName("show_expire_dialog")
    private Boolean showDialog;

    public Boolean getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(Boolean showDialog) {
        this.showDialog = showDialog;
    }

}
