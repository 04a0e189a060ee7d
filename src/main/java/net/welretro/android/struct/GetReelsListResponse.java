package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * Holds a list of reels and an end flag; unlike most responses here, both fields have setters.
 */
public class GetReelsListResponse {

    @b_2("reels")
    private ArrayList<Reel> reels;

    @b_2("end")
    private boolean end;

    public ArrayList<Reel> getReels() {
        return reels;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setReels(ArrayList<Reel> reels) {
        this.reels = reels;
    }
}
