package net.welretro.android.struct.entities;

import com.google.gson.annotations.SerializedName;

/**
 * An avatar a user may pick (getAvatars, default_avatars): its id, image and whether it is for
 * premium users only.
 */
public class Avatar {
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("is_premium")
    private boolean premium;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
