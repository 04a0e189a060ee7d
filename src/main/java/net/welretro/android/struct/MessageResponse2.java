/*
 * Gson wrapper around a single message string, null when the key is missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class MessageResponse2 {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }
}
