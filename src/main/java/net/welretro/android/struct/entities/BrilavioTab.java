/*
 * Gson fills id, title and type from JSON, and the setters can fill them too; selected is kept
 * apart from both.
 */
package net.welretro.android.struct.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One tab of the brilavio feed (brilavio_tabs: id, title, type). selected is view state only.
 */
public class BrilavioTab {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    /**
     * Being transient keeps Gson from reading or writing selected, so a parsed tab starts as false
     * until setSelected marks it.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
