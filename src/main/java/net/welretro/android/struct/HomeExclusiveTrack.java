package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import o4.b_2;

/**
 * Exclusive-track row with tracks, one banner and row metadata. Any of the three may be null.
 */
public class HomeExclusiveTrack {


    @b_2("tracks")
    private ArrayList<Track> tracks ;

    @b_2("banner")
    private Banner banner ;

    @b_2("exclusive_track_items_meta_data")
    private ExclusiveTracksItemsMetaData exclusiveTracksItemsMetaData ;
    public ExclusiveTracksItemsMetaData getExclusiveTracksItemsMetaData() {
        return exclusiveTracksItemsMetaData;
    }

    public Banner getBanner() {
        return banner;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }


}
