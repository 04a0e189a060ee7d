/*
 * Single-field Gson holder for the message key, which is null if the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetShareMessage {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
