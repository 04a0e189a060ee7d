package net.welretro.android.struct;

import o4.b_2;

/**
 * Holds a single message string, which stays null unless it is filled under the message key.
 */
public class GetShareMessage {
    @b_2("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
