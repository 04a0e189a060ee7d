/*
 * Holds two texts that Gson reads from JSON, one under "player_text" and one under
 * "full_screen_text", each with a plain getter and setter. Missing keys leave the texts null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class LyricLimitationData {

    @SerializedName("player_text")
    private String playerText;

    @SerializedName("full_screen_text")
    private String fullScreenText;

    public String getFullScreenText() {
        return fullScreenText;
    }

    public String getPlayerText() {
        return playerText;
    }

    public void setFullScreenText(String fullScreenText) {
        this.fullScreenText = fullScreenText;
    }

    public void setPlayerText(String playerText) {
        this.playerText = playerText;
    }
}
