package net.welretro.android.struct;

import o4.b_2;

/**
 * Pairs a user collection with its reel data. Either one may be null.
 */
public class GetUserCollectionResponse {

    @b_2(value = "user_collection")
    private UserCollection userCollection;

    @b_2(value = "reel_data")
    private ReelData reelData;

    public UserCollection getUserCollection() {
        return userCollection;
    }

    public ReelData getReelData() {
        return reelData;
    }
}
