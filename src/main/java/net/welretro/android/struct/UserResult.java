/*
 * Gson model of an outcome that carries a done flag and a UserResponse result; both have setters,
 * and an absent result stays null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UserResult {

    @SerializedName("done")
    private boolean done;

    @SerializedName("result")
    private UserResponse result;

    public UserResponse getResult() {
        return result;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setResult(UserResponse result) {
        this.result = result;
    }
}
