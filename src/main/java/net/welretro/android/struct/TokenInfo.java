/*
 * Gson holder for an initial token string and a "show_dialog" flag that is false when the key is
 * absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class TokenInfo
{
    @SerializedName("initial_token")
    private String initialToken;
    @SerializedName("show_dialog")
    private boolean showDialog;

    public final String getInitialToken() {
        return this.initialToken;
    }

    public final boolean isShowDialog() {
        return this.showDialog;
    }
}
