/*
 * Gson wrapper for a single link string, null when absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class LinkResponse {
    @SerializedName("link")
    private String link;

    public final String getLink() {
        return link;
    }
}
