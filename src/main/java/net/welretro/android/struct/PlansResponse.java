/*
 * Gson model carrying subscription plans, a plan banner list and plan settings, each with its own
 * checksum string under a matching _checksum key. Getters return the fields as stored, so a
 * missing section gives null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PlansResponse {
    @SerializedName("plan_settings")
    private BannerStyle2 planSettings;
    @SerializedName("plan_settings_checksum")
    private String planSettingsChecksum;
    @SerializedName("plans")
    private ArrayList<SubscriptionPlan> plans;
    @SerializedName("plans_banner")
    private ArrayList<PromoBanner> plansBanner;
    @SerializedName("plans_banner_checksum")
    private String plansBannerChecksum;
    /**
     * Checksums are kept as opaque strings; this class neither computes nor compares them.
     */
    @SerializedName("plans_checksum")
    private String plansChecksum;

    public final BannerStyle2 getPlanSettings() {
        return this.planSettings;
    }

    public final String getPlanSettingsChecksum() {
        return this.planSettingsChecksum;
    }

    public final ArrayList<SubscriptionPlan> getPlans() {
        return this.plans;
    }

    public final ArrayList<PromoBanner> getPlansBanner() {
        return this.plansBanner;
    }

    public final String getPlansBannerChecksum() {
        return this.plansBannerChecksum;
    }

    public final String getPlansChecksum() {
        return this.plansChecksum;
    }
}
