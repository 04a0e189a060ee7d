package net.welretro.android.struct;

import json.JsonName;

/**
 * enable is a boxed Boolean, so null is distinct from false. limit is kept as a string, not a
 * number.
 */
public class PlayingTrackLimit {
    @JsonName("enable")
    private Boolean enable;

    @JsonName("limit")
    private String limit;

    @JsonName("message")
    private String message;

    @JsonName("title")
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
