/*
 * Gson model of a simple request outcome with a done flag and a result string, both settable; done
 * is false and result is null when absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UserAction {

    @SerializedName("done")
    private boolean done;

    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
