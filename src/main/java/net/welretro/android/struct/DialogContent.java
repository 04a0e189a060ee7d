package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Server-driven dialog configuration with up to two action buttons and a logout action.
 */
public final class DialogContent
{
    /** Body text displayed in the dialog. */
    @SerializedName("text")
    private String text;

    /** Whether the dialog should be displayed. */
    @SerializedName("is_show")
    private boolean show;

    @SerializedName("type")
    private String type;

    /** Label for the first button. */
    @SerializedName("btn_1_text")
    private String btn1Text;

    /** Label for the second button. */
    @SerializedName("btn_2_text")
    private String btn2Text;

    /** Action of the first button. */
    @SerializedName("btn_1_action")
    private AppAction btn1Action;

    /** Action of the second button. */
    @SerializedName("btn_2_action")
    private AppAction btn2Action;

    /**
     * Separate from the two button actions; null when the JSON omits it.
     */
    @SerializedName("logout_action")
    private AppAction logoutAction;


    /**
     * Null when "btn_1_action" is absent, so a label may exist without an action.
     */
    public AppAction getBtn1Action()
    {
        return btn1Action;
    } // getBtn1Action()


    public String getBtn1Text()
    {
        return btn1Text;
    } // getBtn1Text()


    /**
     * Likewise null when "btn_2_action" is absent.
     */
    public AppAction getBtn2Action()
    {
        return btn2Action;
    } // getBtn2Action()


    public String getBtn2Text()
    {
        return btn2Text;
    } // getBtn2Text()


    public AppAction getLogoutAction()
    {
        return logoutAction;
    } // getLogoutAction()


    public String getText()
    {
        return text;
    } // getText()


    public String getType()
    {
        return type;
    } // getType()


    /**
     * Reads false when "is_show" is missing, so a missing key means do not show.
     */
    public boolean isShow()
    {
        return show;
    } // isShow()

    /** The first button's action under the name the older inactive-session listeners call. */
    public AppAction getPrimaryAction()
    {
        return getBtn1Action();
    }

    /** The second button's action under the name the older inactive-session listeners call. */
    public AppAction getSecondaryAction()
    {
        return getBtn2Action();
    }
} // DialogContent
