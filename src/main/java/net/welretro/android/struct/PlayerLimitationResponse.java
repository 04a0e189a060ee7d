/*
 * Envelope read by Gson that holds a done flag and a PlayerLimitationData result. When the keys
 * are absent, done defaults to false and result stays null, so result needs a null check before
 * use.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class PlayerLimitationResponse {
    @SerializedName("result")
    private PlayerLimitationData result;

    @SerializedName("done")
    private boolean done;

    public PlayerLimitationData getResult() {
        return result;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setResult(PlayerLimitationData result) {
        this.result = result;
    }
}
