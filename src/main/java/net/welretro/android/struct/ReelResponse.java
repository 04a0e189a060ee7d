/*
 * Wraps the single Reel that Gson reads from the reel key, which stays null when the key is
 * absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ReelResponse {

    @SerializedName("reel")
    private Reel reel;

    public Reel getReel() {
        return reel;
    }

    public void setReel(Reel reel) {
        this.reel = reel;
    }
}
