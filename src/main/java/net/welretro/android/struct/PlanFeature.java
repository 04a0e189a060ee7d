/*
 * Holds one feature line as Gson reads it: its text and a flag that stays false when show_on_top
 * is absent. It is not Parcelable.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class PlanFeature {
    @SerializedName("feature")
    private String feature;
    @SerializedName("show_on_top")
    private boolean showOnTop;

    public PlanFeature() {
    }

    public String getFeature() {
        return feature;
    }

    public boolean isShowOnTop() {
        return showOnTop;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setShowOnTop(boolean showOnTop) {
        this.showOnTop = showOnTop;
    }
}
