package net.welretro.android.struct;

import json.JsonField;

/**
 * Wraps the single gift_tutorial object of the response.
 */
public class GetGiftTutorialResponse {
    @JsonField("gift_tutorial")
    private GiftTutorial giftTutorial;

    public GiftTutorial getGiftTutorial() {
        return giftTutorial;
    }
}
