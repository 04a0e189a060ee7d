package net.welretro.android.struct;

import o4.b_2;

/**
 * Boxed Boolean, so it may be null. Unboxing a null throws NullPointerException.
 */
public class ShowExpireDialog {

    @b_2("show_expire_dialog")
    private Boolean showDialog;

    public Boolean getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(Boolean showDialog) {
        this.showDialog = showDialog;
    }

}
