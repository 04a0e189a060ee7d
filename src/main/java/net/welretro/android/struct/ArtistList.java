/*
 * Gson model pairing an Artist list with a SectionHeader2 header; getArtists returns the stored
 * list itself, so a caller's edits change this object.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ArtistList {

    @SerializedName("artist_items_meta_data")
    private SectionHeader2 artistItemsMetaData;

    @SerializedName("artists")
    private ArrayList<Artist> artists;

    public final SectionHeader2 getArtistItemsMetaData() {
        return artistItemsMetaData;
    }

    public final ArrayList<Artist> getArtists() {
        return artists;
    }
}
