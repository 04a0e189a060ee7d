/*
 * Gson target for a playlist-creation reply holding a limit, a message and an enable flag, with
 * setters for building it in code. The primitive int and boolean become 0 and false when their
 * keys are missing, so absence cannot be told apart from those values.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CreateUserPlaylist {


    @SerializedName("limit")
    private int limit;

    @SerializedName("message")
    private String message;

    @SerializedName("enable")
    private boolean enable;

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Setters
     */

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
