package net.welretro.android.struct;

import o4.b_2;

/**
 * Carries only a message string and has no setter.
 */
public class CheckNetworkConnectionResponse {

    @b_2("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
