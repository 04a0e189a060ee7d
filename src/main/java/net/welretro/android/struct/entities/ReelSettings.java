/*
 * Holds reel advertising settings parsed by Gson: request, show and limitation-dialog counts, an
 * active flag, and nested final-page and limitation-dialog objects. It implements neither
 * Parcelable nor Serializable, unlike the other entities beside it. Every member is a plain field
 * with a getter and setter, with no checks or derived values.
 */
package net.welretro.android.struct.entities;

import net.welretro.android.struct.ReelAdvertiseFinalPage;
import net.welretro.android.struct.ReelLimitationDialogData;

import com.google.gson.annotations.SerializedName;

public class ReelSettings {
    @SerializedName("advertise_limitation_dialog_show_count")
    private int advertiseLimitationDialogShowCount;
    @SerializedName("advertise_request_count")
    private int advertiseRequestCount;
    @SerializedName("advertise_show_count")
    private int advertiseShowCount;
    /**
     * id, reelAdvertiseFinalPageJson and reelLimitationDialogJson have no SerializedName. Gson
     * maps them by field name, and they stay 0 or null when the JSON lacks those keys.
     */
    private int id;
    /**
     * This is false when the key is absent. The getter keeps the field's name, while the setter
     * drops the leading "is" and is called setAdvertiseActive.
     */
    @SerializedName("is_advertise_active")
    private boolean isAdvertiseActive;
    @SerializedName("reel_advertise_final_page")
    private ReelAdvertiseFinalPage reelAdvertiseFinalPage;
    /**
     * This string is stored apart from reelAdvertiseFinalPage, and nothing in the class derives
     * one from the other. Setting one leaves the other unchanged, and the same holds for the
     * limitation-dialog pair.
     */
    private String reelAdvertiseFinalPageJson;
    @SerializedName("reel_limitation_dialog")
    private ReelLimitationDialogData reelLimitationDialogData;
    private String reelLimitationDialogJson;

    /**
     * The counts are plain ints with no range checks. A missing key leaves 0, and the setters
     * store negative values as given.
     */
    public int getAdvertiseLimitationDialogShowCount() {
        return this.advertiseLimitationDialogShowCount;
    }

    public int getAdvertiseRequestCount() {
        return this.advertiseRequestCount;
    }

    public int getAdvertiseShowCount() {
        return this.advertiseShowCount;
    }

    public int getId() {
        return this.id;
    }

    public ReelAdvertiseFinalPage getReelAdvertiseFinalPage() {
        return this.reelAdvertiseFinalPage;
    }

    public String getReelAdvertiseFinalPageJson() {
        return this.reelAdvertiseFinalPageJson;
    }

    public ReelLimitationDialogData getReelLimitationDialogData() {
        return this.reelLimitationDialogData;
    }

    public String getReelLimitationDialogJson() {
        return this.reelLimitationDialogJson;
    }

    public boolean isAdvertiseActive() {
        return this.isAdvertiseActive;
    }

    public void setAdvertiseActive(boolean isAdvertiseActive) {
        this.isAdvertiseActive = isAdvertiseActive;
    }

    public void setAdvertiseLimitationDialogShowCount(int advertiseLimitationDialogShowCount) {
        this.advertiseLimitationDialogShowCount = advertiseLimitationDialogShowCount;
    }

    public void setAdvertiseRequestCount(int advertiseRequestCount) {
        this.advertiseRequestCount = advertiseRequestCount;
    }

    public void setAdvertiseShowCount(int advertiseShowCount) {
        this.advertiseShowCount = advertiseShowCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReelAdvertiseFinalPage(ReelAdvertiseFinalPage reelAdvertiseFinalPage) {
        this.reelAdvertiseFinalPage = reelAdvertiseFinalPage;
    }

    public void setReelAdvertiseFinalPageJson(String reelAdvertiseFinalPageJson) {
        this.reelAdvertiseFinalPageJson = reelAdvertiseFinalPageJson;
    }

    public void setReelLimitationDialogData(ReelLimitationDialogData reelLimitationDialogData) {
        this.reelLimitationDialogData = reelLimitationDialogData;
    }

    public void setReelLimitationDialogJson(String reelLimitationDialogJson) {
        this.reelLimitationDialogJson = reelLimitationDialogJson;
    }
}
