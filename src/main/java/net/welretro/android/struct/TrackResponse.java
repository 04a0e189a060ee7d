package net.welretro.android.struct;

import n9.b_2;

/**
 * Holds the "track" entry. trackData stays null until it is set or filled.
 */
public class TrackResponse {
    @b_2("track")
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
