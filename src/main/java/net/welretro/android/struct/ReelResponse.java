package net.welretro.android.struct;

import o4.b_2;

/**
 * Wraps a single reel; getReel is null until one is assigned.
 */
public class ReelResponse {

    @b_2("reel")
    private Reel reel;

    public Reel getReel() {
        return reel;
    }

    public void setReel(Reel reel) {
        this.reel = reel;
    }
}
