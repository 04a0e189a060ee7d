/*
 * Holds a title, a description, a button text and an Action, read by Gson from JSON or filled
 * through the setters. There is no logic here, and missing keys leave the fields null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class NavDemoPlayerData {
    /**
     * Stores only a reference to the Action object parsed from the "action" key; nothing here runs
     * it.
     */
    @SerializedName("action")
    private Action action;

    @SerializedName("btn_text")
    private String btnText;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    public Action getAction() {
        return action;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
