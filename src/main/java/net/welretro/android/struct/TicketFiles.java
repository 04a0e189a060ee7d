/*
 * Holds upload limits that Gson reads from the JSON keys allowed_count, allowed_formats and
 * allowed_max_size, exposed through plain getters and setters.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class TicketFiles {

    /**
     * Primitive int fields default to 0 when the JSON omits their key, so a missing count or size
     * reads as 0 rather than null.
     */
    @SerializedName("allowed_count")
    private int allowedCount;

    @SerializedName("allowed_formats")
    private String allowedFormats;

    @SerializedName("allowed_max_size")
    private int allowedMaxSize;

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
}
