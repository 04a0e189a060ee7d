/*
 * One page of tracks with an end flag, filled by Gson after the empty constructor runs.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetUserCollectionTracksResponse {

    @SerializedName(value = "tracks")
    private List<Track> tracks;

    @SerializedName(value = "end")
    private boolean end;

    /**
     * Returns the whole tracks list, even though the getter name is singular.
     */
    public List<Track> getTrack() {
        return tracks;
    }

    public boolean isEnd() {
        return end;
    }
    public GetUserCollectionTracksResponse() {
    }


}
