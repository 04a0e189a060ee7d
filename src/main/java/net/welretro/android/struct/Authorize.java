/*
 * Gson fills a "force_logout" flag, which is false when the key is absent, and a "message" that
 * callers may replace through setMessage.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class Authorize {

    @SerializedName("force_logout")
    private boolean forceLogout;

    @SerializedName("message")
    private String message;


    public String getMessage() {
        return message;
    }

    public boolean isForceLogout() {
        return forceLogout;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
