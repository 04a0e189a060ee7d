package net.welretro.android.struct;

import java.util.List;

import o4.b_2;

public class GetUserCollectionTracksResponse {

    @b_2(value = "tracks")
    private List<Track> tracks;

    @b_2(value = "end")
    private boolean end;

    /**
     * Despite the singular name, this returns the whole tracks list.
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
