package net.welretro.android.struct;

import o4.b_2;

public class Authorize {

    @b_2("force_logout")
    private boolean forceLogout;

    @b_2("message")
    private String message;


    public String getMessage() {
        return message;
    }

    public boolean isForceLogout() {
        return forceLogout;
    }

    /**
     * Only the message can be replaced. forceLogout stays as it was populated.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
