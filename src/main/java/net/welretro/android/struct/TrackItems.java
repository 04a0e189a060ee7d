/*
 * One group of tracks in a JSON payload: its SectionStyle metadata and the track list, both null
 * when their keys are absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TrackItems
{
    @SerializedName("track_items_meta_data")
    private SectionStyle trackItemsMetaData;
    @SerializedName("tracks")
    private ArrayList<Track> tracks;

    public final SectionStyle getTrackItemsMetaData() {
        return this.trackItemsMetaData;
    }

    public final ArrayList<Track> getTracks() {
        return this.tracks;
    }
}
