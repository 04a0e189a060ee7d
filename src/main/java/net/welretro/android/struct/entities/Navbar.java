package net.welretro.android.struct.entities;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the bottom navigation bar (navbar_items): its page type, title and image. The icon
 * is the local drawable for the type, and badge and selected are view state; none of them is
 * stored or read from JSON.
 */
public class Navbar {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    private transient Drawable icon;
    private transient boolean badge;
    private transient boolean selected;

    public Navbar() {
    }

    public Navbar(Drawable icon, String type, String title) {
        this.icon = icon;
        this.type = type;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isBadge() {
        return badge;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
