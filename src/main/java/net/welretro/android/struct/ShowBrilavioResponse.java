package net.welretro.android.struct;

import o4.b_2;

/**
 * Wraps one brilavio; null until assigned.
 */
public class ShowBrilavioResponse {

    @b_2("brilavio")
    private Brilavio brilavio;

    public Brilavio getBrilavio() {
        return brilavio;
    }
}
