/*
 * Content of a server-defined dialog, filled by Gson: image, title, header, description, button
 * text and the action the button triggers.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public final class DialogInfo {

    @SerializedName("image")
    private String image;
    /**
     * The JSON title key is stored in a field named action and returned by getTitle. The JSON
     * action key goes to btnTextAction, which getAction returns.
     */
    @SerializedName("title")
    private String action;
    @SerializedName("header")
    private String header;
    @SerializedName("description")
    private String description;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("action")
    private AppAction btnTextAction;
    /**
     * Public flag that starts at false; callers read and set it directly, and it has no
     * SerializedName annotation.
     */
    public Boolean shown = false;

    public String getBtnText() {
        return btnText;
    }

    public AppAction getAction() {
        return btnTextAction;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }

    /**
     * The image passes through AppUtils.ensureValidUrl on each read.
     */
    public String getImage() {
        return AppUtils.ensureValidUrl(image);
    }

    public String getTitle() {
        return action;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
