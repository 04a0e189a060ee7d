/*
 * Carries the single message string that Gson reads from a report response.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ReportResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
