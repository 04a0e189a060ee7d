package net.welretro.android.struct;

import n9.b_2;

/**
 * Outcome of a user action. The result string stays null until it is set, whatever done holds.
 */
public class UserAction {

    @b_2("done")
    private boolean done;

    @b_2("result")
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
