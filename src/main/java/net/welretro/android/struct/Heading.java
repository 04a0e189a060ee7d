/*
 * Title and subtitle pair read from JSON by Gson. The setters let code replace either string after
 * parsing, and the getters return whatever was last stored, or null if absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class Heading {
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
