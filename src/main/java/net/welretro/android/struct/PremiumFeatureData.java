/*
 * Holds a premium-features block from JSON: a list of PlanFeature items, a title, a subtitle and a
 * show flag. getFeatures builds a new list of FeatureFlag objects on each call, copying the text
 * and show-on-top flag from each PlanFeature, so edits to the returned list or its items never
 * reach planFeatures.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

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

    /** isShow under the name the older splash sync (SplashSyncCallback) calls. */
    public boolean isShown() {
        return isShow();
    }

    /** The features as the FeatureFlag rows the older splash sync stores. */
    public List<FeatureFlag> getFeatures() {
        // planFeatures must be non-null here: a null list makes the for-each throw
        // NullPointerException, while an empty list yields an empty result.
        List<FeatureFlag> features = new ArrayList<>();
        for (PlanFeature planFeature : planFeatures) {
            FeatureFlag feature = new FeatureFlag();
            feature.setFeature(planFeature.getFeature());
            feature.setShowOnTop(planFeature.isShowOnTop());
            features.add(feature);
        }
        return features;
    }
}
