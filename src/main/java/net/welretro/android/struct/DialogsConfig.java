/*
 * Dialog settings read from JSON: a switch for the expire dialog and four dialog payloads of
 * different types. Each of the five values is exposed twice, once by a getter matching its JSON
 * key and once by an alias.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class DialogsConfig {

    @SerializedName("show_expire_dialog")
    private boolean showExpireDialog;

    @SerializedName("custom_dialog")
    private DialogInfo customDialog;

    @SerializedName("gift_dialog")
    private GiftShare giftDialog;

    @SerializedName("premium_dialog")
    private DescriptionInfo premiumDialog;

    @SerializedName("introduction_dialog")
    private RewardQuota introductionDialog;


    public DialogInfo getCustomDialog() {
        return customDialog;
    }

    public GiftShare getGiftDialog() {
        return giftDialog;
    }

    public RewardQuota getIntroductionDialog() {
        return introductionDialog;
    }

    public DescriptionInfo getPremiumDialog() {
        return premiumDialog;
    }

    public boolean isShowExpireDialog() {
        return showExpireDialog;
    }

    // The sections under the names the older dialogs-config callback (GiftResponseCallback) calls.
    public boolean isPromoteEnabled() {
        // Alias of isShowExpireDialog, so both read the show_expire_dialog value.
        return isShowExpireDialog();
    }

    public DialogInfo getDialog() {
        return getCustomDialog();
    }

    /**
     * getShareApp returns the introduction_dialog section, not a separate share entry.
     */
    public RewardQuota getShareApp() {
        return getIntroductionDialog();
    }

    /**
     * getCongrats returns the premium_dialog section.
     */
    public DescriptionInfo getCongrats() {
        return getPremiumDialog();
    }

    /**
     * getSuccessGiftPayment returns the gift_dialog section.
     */
    public GiftShare getSuccessGiftPayment() {
        return getGiftDialog();
    }
}
