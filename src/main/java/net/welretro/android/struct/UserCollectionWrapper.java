/*
 * Wraps the PlaylistInfo found under a response's user_collection key. getUserCollection returns
 * null when that key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class UserCollectionWrapper {

    @SerializedName("user_collection")
    private PlaylistInfo userCollection;

    public PlaylistInfo getUserCollection() {
        return userCollection;
    }
}
