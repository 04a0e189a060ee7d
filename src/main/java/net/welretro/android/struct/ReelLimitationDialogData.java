/*
 * Holds the title, the two description strings, the button text and the action for a dialog about
 * a reel limit, read by Gson under the annotated keys. Setters allow each field to be replaced by
 * hand.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ReelLimitationDialogData {
    @SerializedName("title")
    private String title;
    /**
     * The two descriptions come from separate keys, description_1 and description_2. They are kept
     * apart and never joined here.
     */
    @SerializedName("description_1")
    private String description1;
    @SerializedName("description_2")
    private String description2;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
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

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
