/*
 * Gson fills this page of reels from the JSON keys reels and end, and the setters let callers
 * build or adjust a page by hand.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetReelsListResponse {

    @SerializedName("reels")
    private ArrayList<Reel> reels;

    /**
     * A primitive flag, so it stays false when the response has no end key.
     */
    @SerializedName("end")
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
