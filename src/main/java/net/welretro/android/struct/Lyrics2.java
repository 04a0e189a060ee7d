/*
 * Wraps the single lyrics string found under a JSON response's lyrics key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class Lyrics2 {

    @SerializedName("lyrics")
    private String lyrics;

    public String getLyrics() {
        return lyrics;
    }
}
