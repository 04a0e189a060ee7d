/*
 * Carries the initial_token string and a show_dialog flag from the server, read by Gson; the
 * setters let callers replace either value after parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class InitialAuthResponse {
    /**
     * Null when the response lacks the key, so callers need to test it before use.
     */
    @SerializedName("initial_token")
    private String initialToken;

    @SerializedName("show_dialog")
    private boolean showDialog;

    public String getInitialToken() {
        return initialToken;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setInitialToken(String initialToken) {
        this.initialToken = initialToken;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
