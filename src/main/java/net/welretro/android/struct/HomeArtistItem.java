package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * An artist row's own metadata, separate from artistMetaData in HomeGroup.
 */
public class HomeArtistItem {
    @b_2("artists")
    private ArrayList<Artist> artists ;

    @b_2("artist_items_meta_data")
    private ArtistItemMetaData artistItemMetaData ;

    public ArtistItemMetaData getArtistItemMetaData() {
        return artistItemMetaData;
    }

    public ArrayList<Artist> getArtists() {
        return artists;
    }

}
