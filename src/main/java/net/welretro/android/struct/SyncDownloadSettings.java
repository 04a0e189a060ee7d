package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * The sync_download_settings block of initializeRequest, also kept in the table of that name
 * (id, retry_threshold, is_active).
 */
public class SyncDownloadSettings {
    private int id;
    @SerializedName("retry_threshold")
    private int retryThreshold;
    @SerializedName("is_active")
    private boolean active;

    public int getId() {
        return id;
    }

    public int getRetryThreshold() {
        return retryThreshold;
    }

    public boolean isActive() {
        return active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRetryThreshold(int retryThreshold) {
        this.retryThreshold = retryThreshold;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
