package net.welretro.android.struct;

import json.JsonName;

/**
 * Wraps the result payload together with the done flag from the response.
 */
public class PlayerLimitationResponse {
    @JsonName("result")
    private PlayerLimitationData result;

    @JsonName("done")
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
