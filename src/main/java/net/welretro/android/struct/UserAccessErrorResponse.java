/*
 * Gson model of an access-error prompt: an isShow flag, the text to show, up to two buttons that
 * each have a label and an Action, a logout Action and a type string. The only thing code can
 * change is the logout Action, through setLogoutAction; everything else is fixed once parsed. An
 * absent key leaves its field null, or false for isShow.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UserAccessErrorResponse {
    @SerializedName("is_show")
    private boolean isShow;
    @SerializedName("text")
    private String text;
    @SerializedName("btn_1_text")
    private String btn1Text;
    @SerializedName("btn_1_action")
    private Action btn1Action;
    @SerializedName("btn_2_text")
    private String btn2Text;
    @SerializedName("btn_2_action")
    private Action btn2Action;
    @SerializedName("logout_action")
    private Action logoutAction;
    @SerializedName("type")
    private String type;

    public Action getBtn1Action() {
        return btn1Action;
    }

    public String getBtn1Text() {
        return btn1Text;
    }

    public Action getBtn2Action() {
        return btn2Action;
    }

    public String getBtn2Text() {
        return btn2Text;
    }

    public Action getLogoutAction() {
        return logoutAction;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setLogoutAction(Action logoutAction) {
        this.logoutAction = logoutAction;
    }
}
