/*
 * Limit settings for playing tracks, read by Gson: a Boolean enable flag, the limit as a string, a
 * title and a message. enable is boxed, so an absent key reads as null rather than false. The
 * limit stays text and is not parsed into a number here.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class PlayingTrackLimit {
    @SerializedName("enable")
    private Boolean enable;

    @SerializedName("limit")
    private String limit;

    @SerializedName("message")
    private String message;

    @SerializedName("title")
    private String title;

    public Boolean getEnable() {
        return enable;
    }

    public String getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
