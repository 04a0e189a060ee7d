package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope carrying the gift tutorial content.
 */
public final class GiftTutorialResponse
{
    @SerializedName("gift_tutorial")
    private BannerSection2 giftTutorial;

    /**
     * Null when the response lacks "gift_tutorial".
     */
    public BannerSection2 getGiftTutorial()
    {
        return giftTutorial;
    } // getGiftTutorial()

} // GiftTutorialResponse
