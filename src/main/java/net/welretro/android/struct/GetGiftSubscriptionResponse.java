/*
 * Gson wrapper for a page of Gift items together with an end flag. The flag is false when omitted,
 * and the class has no setters.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetGiftSubscriptionResponse {
    @SerializedName("gifts")
    private List<Gift> gifts;
    @SerializedName("end")
    private boolean end;

    public List<Gift> getGifts() {
        return gifts;
    }

    public boolean isEnd() {
        return end;
    }
}
