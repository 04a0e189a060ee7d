package net.welretro.android.struct;

import json.JsonName;

/**
 * Wrapper whose "brilavio" key holds a single Brilavio.
 */
public class BrilavioResponse {
    @JsonName("brilavio")
    private Brilavio brilavio;

    public Brilavio getBrilavio() {
        return brilavio;
    }
}
