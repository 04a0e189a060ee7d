package net.welretro.android.struct;

import n9.b_2;

/**
 * Prompt data for a refused access. It holds the text, two button texts with their Actions, and a
 * separate logout Action. Any of these can be null.
 */
public class UserAccessErrorResponse {
    @b_2("is_show")
    private boolean isShow;
    @b_2("text")
    private String text;
    @b_2("btn_1_text")
    private String btn1Text;
    @b_2("btn_1_action")
    private Action btn1Action;
    @b_2("btn_2_text")
    private String btn2Text;
    @b_2("btn_2_action")
    private Action btn2Action;
    @b_2("logout_action")
    private Action logoutAction;
    @b_2("type")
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

    /**
     * logoutAction is the only field with a setter, so only it can be replaced after creation.
     */
    public void setLogoutAction(Action logoutAction) {
        this.logoutAction = logoutAction;
    }
}
