/*
 * Gson wrapper for a single GiftTutorial under gift_tutorial. The field is null when the key is
 * missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetGiftTutorialResponse {
    @SerializedName("gift_tutorial")
    private GiftTutorial giftTutorial;

    public GiftTutorial getGiftTutorial() {
        return giftTutorial;
    }
}
