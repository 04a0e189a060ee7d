package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper whose "brilavio" key holds a single Brilavio.
 */
public class BrilavioResponse {
    @SerializedName("brilavio")
    private Brilavio brilavio;

    public Brilavio getBrilavio() {
        return brilavio;
    }
}
