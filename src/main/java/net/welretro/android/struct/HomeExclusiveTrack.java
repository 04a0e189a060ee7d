/*
 * One home row of exclusive Track entries with a single Banner and its
 * ExclusiveTracksItemsMetaData, each read by Gson from its own key.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

public class HomeExclusiveTrack {


    @SerializedName("tracks")
    private ArrayList<Track> tracks ;

    @SerializedName("banner")
    private Banner banner ;

    /**
     * A different type from the ExclusiveTrackMetaData that HomeGroup holds next to its list of
     * these rows.
     */
    @SerializedName("exclusive_track_items_meta_data")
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
