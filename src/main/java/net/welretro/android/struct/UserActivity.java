/*
 * Gson model of one activity entry with an icon, an image, an Action and a title.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UserActivity {
    @SerializedName("icon")
    private String icon;

    @SerializedName("image")
    private String image;

    /**
     * The JSON key is "text", but the value is exposed as title through getTitle.
     */
    @SerializedName("text")
    private String title;

    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
