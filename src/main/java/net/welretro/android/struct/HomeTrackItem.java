/*
 * One home row of Track entries and its TrackItemsMetaData, both filled by Gson; either getter
 * returns null when the response leaves out its key.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeTrackItem {
    @SerializedName("tracks")
    private ArrayList<Track> tracks ;

    @SerializedName("track_items_meta_data")
    private TrackItemsMetaData trackItemsMetaData ;

    public TrackItemsMetaData getTrackItemsMetaData() {
        return trackItemsMetaData;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

}
