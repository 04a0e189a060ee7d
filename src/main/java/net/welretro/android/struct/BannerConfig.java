package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Banner display settings: placeholder flag and height relation.
 */
public final class BannerConfig
{
    /** Whether a placeholder is shown for banners. */
    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    /** Height relation applied to banners. */
    @SerializedName("banner_height_relation")
    private float bannerHeightRelation;


    /**
     * 0.0 when "banner_height_relation" is missing, as the primitive float keeps its default.
     */
    public float getBannerHeightRelation()
    {
        return bannerHeightRelation;
    } // getBannerHeightRelation()


    /**
     * false when "banner_placeholder" is absent.
     */
    public boolean isBannerPlaceholder()
    {
        return bannerPlaceholder;
    } // isBannerPlaceholder()


    /**
     * Stores the value as given, with no range check.
     */
    public void setBannerHeightRelation(float bannerHeightRelation)
    {
        this.bannerHeightRelation = bannerHeightRelation;
    } // setBannerHeightRelation()


    public void setBannerPlaceholder(boolean bannerPlaceholder)
    {
        this.bannerPlaceholder = bannerPlaceholder;
    } // setBannerPlaceholder()

} // BannerConfig
