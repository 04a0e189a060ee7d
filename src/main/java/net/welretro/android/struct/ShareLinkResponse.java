/*
 * Carries the single link string that Gson reads from a share-link response.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ShareLinkResponse {

    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
