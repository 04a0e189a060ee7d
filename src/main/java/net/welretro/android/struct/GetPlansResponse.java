/*
 * Gson model of the plans payload: a list of Plan, a PlanSettings and a plans banner list, each
 * paired with its own checksum string from the JSON. The class exposes only getters.
 */
package net.welretro.android.struct;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.struct.entities.Banner;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.struct.entities.PlanSettings;

import com.google.gson.annotations.SerializedName;

public class GetPlansResponse {

    @SerializedName("plans")
    private List<Plan> plans;
    @SerializedName("plans_checksum")
    private String plansChecksum;
    @SerializedName("plan_settings")
    private PlanSettings planSettings;
    @SerializedName("plan_settings_checksum")
    private String planSettingsChecksum;
    @SerializedName("plans_banner")
    private ArrayList<Banner> plansBanner;
    @SerializedName("plans_banner_checksum")
    private String plansBannerChecksum;

    /**
     * Leaves every field null. Gson can call this constructor and then set the fields from
     * matching JSON keys, while keys that are absent stay null.
     */
    public GetPlansResponse() {

    }

    public PlanSettings getPlanSettings() {
        return planSettings;
    }

    public String getPlanSettingsChecksum() {
        return planSettingsChecksum;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public ArrayList<Banner> getPlansBanner() {
        return plansBanner;
    }

    public String getPlansBannerChecksum() {
        return plansBannerChecksum;
    }

    public String getPlansChecksum() {
        return plansChecksum;
    }
}
