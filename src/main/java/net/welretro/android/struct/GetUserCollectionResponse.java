/*
 * Pairs one UserCollection with its ReelData, both nested JSON objects that Gson builds; either is
 * null when the response leaves it out.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetUserCollectionResponse {

    @SerializedName(value = "user_collection")
    private UserCollection userCollection;

    @SerializedName(value = "reel_data")
    private ReelData reelData;

    public UserCollection getUserCollection() {
        return userCollection;
    }

    public ReelData getReelData() {
        return reelData;
    }
}
