/*
 * Title and description pair read from JSON by Gson; either is null when its key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class DescriptionInfo
{
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }
}
