/*
 * One home row of Artist entries and the ArtistItemMetaData that goes with them, both read by Gson
 * and null if their keys are absent.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeArtistItem {
    @SerializedName("artists")
    private ArrayList<Artist> artists ;

    @SerializedName("artist_items_meta_data")
    private ArtistItemMetaData artistItemMetaData ;

    public ArtistItemMetaData getArtistItemMetaData() {
        return artistItemMetaData;
    }

    public ArrayList<Artist> getArtists() {
        return artists;
    }

}
