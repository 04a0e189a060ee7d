/*
 * Gson wrapper that unpacks the JSON "user_collection" object into a UserCollection, which is null
 * when the key is absent; the setter lets code fill it by hand.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UserCollectionResponse {
    @SerializedName("user_collection")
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
