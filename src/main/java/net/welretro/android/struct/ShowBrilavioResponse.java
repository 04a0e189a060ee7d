package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one brilavio; null until assigned.
 */
public class ShowBrilavioResponse {

    @SerializedName("brilavio")
    private Brilavio brilavio;

    public Brilavio getBrilavio() {
        return brilavio;
    }
}
