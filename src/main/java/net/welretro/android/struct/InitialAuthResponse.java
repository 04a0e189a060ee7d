package net.welretro.android.struct;

import o4.b_2;

/**
 * Token and dialog flag from one response. The setters let both be overwritten later.
 */
public class InitialAuthResponse {
    @b_2("initial_token")
    private String initialToken;

    @b_2("show_dialog")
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
