/*
 * Gson target wrapping one custom_dialog object; the getter returns null when the key is missing,
 * and the setter lets code supply a dialog directly.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CustomDialogsResponse {


    @SerializedName("custom_dialog")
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
