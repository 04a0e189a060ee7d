package net.welretro.android.struct;

import o4.b_2;

/**
 * isActive is a primitive and defaults to false; image may be null.
 */
public class DemoPlayerData {


    @b_2("image")
    private String image;


    @b_2("is_active")
    private boolean isActive;

    public String getImage() {
        return image;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Setters
     */

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
