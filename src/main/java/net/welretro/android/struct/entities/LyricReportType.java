/*
 * Plain Gson-mapped report type with id, title and only_for_sync keys, plus a rowId that has no
 * JSON key; it is neither Parcelable nor Serializable.
 */
package net.welretro.android.struct.entities;

import com.google.gson.annotations.SerializedName;

public class LyricReportType {
    private int rowId;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * When the JSON omits only_for_sync, this stays false, because Gson leaves primitive fields at
     * their Java default.
     */
    @SerializedName("only_for_sync")
    private boolean onlyForSync;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOnlyForSync() {
        return onlyForSync;
    }

    public void setOnlyForSync(boolean onlyForSync) {
        this.onlyForSync = onlyForSync;
    }
}
