package net.welretro.android.struct;

import o4.b_2;

/**
 * Read-only pair of a flag and a message. Neither has a setter.
 */
public class ArtistSort {


    @b_2("enable")
    private boolean enable;


    @b_2("message")
    private String message;




    public boolean isEnable() {
        return enable;
    }

    public String getMessage() {
        return message;
    }
}
