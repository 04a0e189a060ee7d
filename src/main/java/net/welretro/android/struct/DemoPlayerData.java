/*
 * Holds an image string and an active flag for a demo player, filled by Gson from image and
 * is_active; is_active becomes false when absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class DemoPlayerData {


    @SerializedName("image")
    private String image;


    @SerializedName("is_active")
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
