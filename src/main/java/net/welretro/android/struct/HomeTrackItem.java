package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * A track row's own metadata, distinct from trackMetaData in HomeGroup.
 */
public class HomeTrackItem {
    @b_2("tracks")
    private ArrayList<Track> tracks ;

    @b_2("track_items_meta_data")
    private TrackItemsMetaData trackItemsMetaData ;

    public TrackItemsMetaData getTrackItemsMetaData() {
        return trackItemsMetaData;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

}
