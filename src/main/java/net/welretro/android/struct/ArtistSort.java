/*
 * Gson fills an "enable" flag and a "message" string, which are then only read; a missing "enable"
 * key gives false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ArtistSort {


    @SerializedName("enable")
    private boolean enable;


    @SerializedName("message")
    private String message;




    public boolean isEnable() {
        return enable;
    }

    public String getMessage() {
        return message;
    }
}
