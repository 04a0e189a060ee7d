/*
 * Holds the texts and action for a closing page after a reel advert, read by Gson under the
 * annotated keys. The shouldShow flag decides whether the page is used. The continue and slogan
 * texts have getters only, so they are set only by deserialization.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ReelAdvertiseFinalPage {
    @SerializedName("action")
    private Action action;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("continue_text")
    private String continueText;
    /**
     * A primitive boolean, so it stays false when the JSON lacks should_show.
     */
    @SerializedName("should_show")
    private boolean shouldShow;
    @SerializedName("slogan_text")
    private String sloganText;
    @SerializedName("title")
    private String title;

    public Action getAction() {
        return action;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getContinueText() {
        return continueText;
    }

    public String getSloganText() {
        return sloganText;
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

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean shouldShow() {
        return shouldShow;
    }
}
