/*
 * Gson wrapper that unpacks the JSON "track" object into trackData, which stays null when the key
 * is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class TrackResponse {
    @SerializedName("track")
    private Track trackData;

    public TrackResponse() {
    }

    public Track getTrackData() {
        return trackData;
    }

    public void setTrackData(Track trackData) {
        this.trackData = trackData;
    }
}
