/*
 * Gson holder for one Artist under the artist key; null when it is missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class ArtistContainer {
    @SerializedName("artist")
    private Artist artist;

    public final Artist getArtist() {
        return this.artist;
    }
}
