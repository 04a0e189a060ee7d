/*
 * Gson model holding a force_logout flag, false when absent, and a message string.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class LogoutNotice {
    @SerializedName("force_logout")
    private boolean forceLogout;

    @SerializedName("message")
    private String message;
}
