/*
 * Gson wrapper for the "advertises" array; the list is null when the key is missing, since nothing
 * assigns a default.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AdvertisementList
{
    @SerializedName("advertises")
    private List<Advertisement> advertises;

    public final List<Advertisement> getAdvertises() {
        return this.advertises;
    }
}
