/*
 * Describes one lyric report option read from JSON: an integer id, a title and an only-for-sync
 * flag.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class LyricReportType {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * This defaults to false when "only_for_sync" is absent, and id likewise defaults to 0.
     */
    @SerializedName("only_for_sync")
    private boolean onlyForSync;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOnlyForSync() {
        return onlyForSync;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnlyForSync(boolean onlyForSync) {
        this.onlyForSync = onlyForSync;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
