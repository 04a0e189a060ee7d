/*
 * Holds the single ArtistGroup read from the "artist_group" key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ArtistGroupResponse {

    @SerializedName(value = "artist_group")
    private ArtistGroup artistGroup;

    public ArtistGroup getArtistGroup() {
        return artistGroup;
    }
}
