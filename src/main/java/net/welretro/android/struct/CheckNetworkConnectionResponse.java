/*
 * Gson fills only a "message" string, which is null when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class CheckNetworkConnectionResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
