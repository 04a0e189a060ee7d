package net.welretro.android.struct;

import o4.b_2;

/**
 * The dialog fields may each be null independently. showExpireDialog is a primitive and defaults
 * to false.
 */
public class DialogsResponse {


    @b_2("premium_dialog")
    private PremiumDialog premiumDialog;

    @b_2("introduction_dialog")
    private IntroductionDialog introductionDialog;

    @b_2("custom_dialog")
    private CustomDialogData customDialog;

    @b_2("gift_dialog")
    private SuccessGiftPaymentDialogModel giftDialog;

    @b_2("show_expire_dialog")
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
