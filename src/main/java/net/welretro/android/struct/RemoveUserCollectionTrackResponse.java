package net.welretro.android.struct;

import o4.b_2;

/**
 * Message together with the affected user collection after removal.
 */
public class RemoveUserCollectionTrackResponse {
    @b_2("message")
    private String message;
    @b_2("user_collection")
    private UserCollection userCollection;

    public String getMessage() {
        return message;
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }
}
