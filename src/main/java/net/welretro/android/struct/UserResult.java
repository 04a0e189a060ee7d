package net.welretro.android.struct;

import n9.b_2;

/**
 * Holds a done flag and a UserResponse result. The result stays null until it is set, whatever
 * done holds.
 */
public class UserResult {

    @b_2("done")
    private boolean done;

    @b_2("result")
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
