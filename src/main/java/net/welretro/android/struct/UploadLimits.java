package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Upload limits: allowed count, maximum size and allowed formats. The setters let code replace
 * values received from the server. allowedFormats is a single string, not a list.
 */
public final class UploadLimits {

    @SerializedName("allowed_count")
    private int allowedCount;
    @SerializedName("allowed_max_size")
    private int allowedMaxSize;
    @SerializedName("allowed_formats")
    private String allowedFormats;

    public int getAllowedCount() {
        return allowedCount;
    }

    public String getAllowedFormats() {
        return allowedFormats;
    }

    public int getAllowedMaxSize() {
        return allowedMaxSize;
    }

    public void setAllowedCount(int allowedCount) {
        this.allowedCount = allowedCount;
    }

    public void setAllowedFormats(String allowedFormats) {
        this.allowedFormats = allowedFormats;
    }

    public void setAllowedMaxSize(int allowedMaxSize) {
        this.allowedMaxSize = allowedMaxSize;
    }

    /** The largest file an upload may attach, in megabytes. */
    public int getMaxFileSize() {
        return allowedMaxSize;
    }

    /** How many files an upload may attach. */
    public int getMaxFileCount() {
        return allowedCount;
    }

    /** The allowed count under the name the older ticket upload chain reads. */
    public int getMaxTicketFiles() {
        return allowedCount;
    }
}
