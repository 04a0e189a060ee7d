/*
 * Gson fills both fields from the "title" and "subtitle" JSON keys. The class has only getters, so
 * the values stay as parsed.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Title and subtitle of one exclusive-tracks slide.
 */
public class ExclusiveTrackItemsMetaData {
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
