package net.welretro.android.struct;

import java.util.List;

import json.JsonField;

/**
 * A page of gifts together with the end flag taken from the JSON.
 */
public class GetGiftSubscriptionResponse {
    @JsonField("gifts")
    private List<Gift> gifts;
    @JsonField("end")
    private boolean end;

    public List<Gift> getGifts() {
        return gifts;
    }

    public boolean isEnd() {
        return end;
    }
}
