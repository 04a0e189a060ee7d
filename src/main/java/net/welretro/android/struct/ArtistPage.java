/*
 * One page of a paged artist listing read from JSON: the artists on that page plus the server's
 * end flag, which isEnd reports.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ArtistPage {

    @SerializedName("artists")
    private ArrayList<Artist> artists;

    @SerializedName("end")
    private boolean end;

    public ArrayList<Artist> getArtists() {
        return artists;
    }

    public boolean isEnd() {
        return end;
    }
}
