/*
 * Read-only title and description pair filled by Gson from the matching JSON keys. Both getters
 * return null when their key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class TitleDescription {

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
