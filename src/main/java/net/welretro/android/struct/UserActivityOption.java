package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the user's activity options on "my welretro": icon, title and the action it opens.
 */
public class UserActivityOption {
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("action")
    private Action action;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Action getAction() {
        return action;
    }
}
