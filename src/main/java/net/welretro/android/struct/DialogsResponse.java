/*
 * Groups the dialogs one response can carry, namely premium, introduction, custom and gift, plus a
 * flag asking for an expiry dialog. Each dialog getter returns null when its key is absent, so
 * callers check each one separately, while show_expire_dialog becomes false when missing. No
 * setters exist, so the values come only from parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class DialogsResponse {


    @SerializedName("premium_dialog")
    private PremiumDialog premiumDialog;

    @SerializedName("introduction_dialog")
    private IntroductionDialog introductionDialog;

    @SerializedName("custom_dialog")
    private CustomDialogData customDialog;

    @SerializedName("gift_dialog")
    private SuccessGiftPaymentDialogModel giftDialog;

    @SerializedName("show_expire_dialog")
    private boolean showExpireDialog;

    public DialogsResponse() {
    }

    public CustomDialogData getCustomDialog() {
        return customDialog;
    }

    public PremiumDialog getPremiumDialog() {
        return premiumDialog;
    }

    public IntroductionDialog getIntroductionDialog() {
        return introductionDialog;
    }

    public SuccessGiftPaymentDialogModel getGiftDialog() {
        return giftDialog;
    }

    public boolean isShowExpireDialog() {
        return showExpireDialog;
    }
}
