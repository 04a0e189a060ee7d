/*
 * Plain holder for a dialog's description text and whether it may be cancelled, filled through
 * setters. isCancelable starts false until setCancelable is called.
 */
package net.welretro.android.struct;

public class PingVpnDialogData {
    private String description;
    private boolean isCancelable;

    public String getDescription() {
        return description;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
