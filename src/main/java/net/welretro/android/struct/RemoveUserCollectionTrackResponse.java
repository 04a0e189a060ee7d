/*
 * Carries the message and the updated UserCollection from a response to a track removal, both read
 * by Gson and left null if missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class RemoveUserCollectionTrackResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("user_collection")
    private UserCollection userCollection;

    public String getMessage() {
        return message;
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }
}
