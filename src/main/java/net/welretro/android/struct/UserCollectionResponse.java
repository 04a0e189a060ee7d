package net.welretro.android.struct;

import n9.b_2;

/**
 * Holds the "user_collection" entry. userCollection stays null until it is set or filled.
 */
public class UserCollectionResponse {
    @b_2("user_collection")
    private UserCollection userCollection;

    public UserCollectionResponse() {
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }

    public void setUserCollection(UserCollection userCollection) {
        this.userCollection = userCollection;
    }
}
