/*
 * Holds display settings that Gson fills from JSON: a background image string, a float banner
 * height relation and a banner placeholder flag. Only the image getter transforms its value; the
 * other getters return their fields exactly as stored.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public class PlanSettings
{
    @SerializedName("background_image")
    private String backgroundImage;
    /**
     * Float read as-is; a missing key leaves 0, and nothing in this class checks its range.
     */
    @SerializedName("banner_height_relation")
    private float bannerHeightRelation;
    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    public PlanSettings()
    {
        super();
    }

    /**
     * Returns the stored value passed through AppUtils.ensureValidUrl, not the raw string given to
     * setBackgroundImage.
     */
    public String getBackgroundImage()
    {
        return AppUtils.ensureValidUrl(backgroundImage);
    }

    public float getBannerHeightRelation()
    {
        return bannerHeightRelation;
    }

    public boolean hasBannerPlaceholder()
    {
        return this.bannerPlaceholder;
    }

    public void setBackgroundImage(String backgroundImage)
    {
        this.backgroundImage = backgroundImage;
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
