package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Premium features block read by Gson. The JSON key is show, while the field is shown and the
 * getter is isShow. Renaming the field keeps the mapping only while the annotation keeps the key.
 */
public class PremiumFeatureData
{
    @SerializedName("features")
    private List<PlanFeature> planFeatures;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("show")
    private boolean shown;

    public PremiumFeatureData() {
    }

    public List<PlanFeature> getPlanFeatures() {
        return planFeatures;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return shown;
    }
}
