/*
 * Holds a banner height relation and a banner placeholder flag, using the same JSON keys as
 * PlanSettings but without a background image. No constructor is declared, so both fields stay 0
 * and false until Gson or a setter assigns them.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class SearchSettings
{
    @SerializedName("banner_height_relation")
    private float bannerHeightRelation;
    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    public float getBannerHeightRelation()
    {
        return bannerHeightRelation;
    }

    public boolean hasBannerPlaceholder()
    {
        return this.bannerPlaceholder;
    }

    public void setBannerHeightRelation(float bannerHeightRelation)
    {
        this.bannerHeightRelation = bannerHeightRelation;
    }

    public void setBannerPlaceholder(boolean bannerPlaceholder)
    {
        this.bannerPlaceholder = bannerPlaceholder;
    }
}
