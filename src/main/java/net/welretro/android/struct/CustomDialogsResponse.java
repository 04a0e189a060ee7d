package net.welretro.android.struct;

import o4.b_2;

/**
 * getCustomDialog returns null when no dialog was assigned.
 */
public class CustomDialogsResponse {


    @b_2("custom_dialog")
    private CustomDialogData customDialog;

    public CustomDialogsResponse() {
    }

    public CustomDialogData getCustomDialog() {
        return customDialog;
    }

    /**
     * Setters
     */
    public void setCustomDialog(CustomDialogData customDialog) {
        this.customDialog = customDialog;
    }
}
