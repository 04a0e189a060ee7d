/*
 * Holds a dialog's title and description, read by Gson from JSON. With no setters, the fields stay
 * null unless mapping fills them.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class MergeDialog {
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
