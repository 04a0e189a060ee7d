package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class BannerSetting {


    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    @SerializedName("auto_slide_time")
    private Integer autoSlideTime;

    @SerializedName("height_relation")
    private Float heightRelation;

    /** Null when the JSON has no "has_background", which leaves the section's background as it is. */
    @SerializedName("has_background")
    private Boolean hasBackground;



    public Integer getAutoSlideTime() {
        return autoSlideTime;
    }

    public Float getHeightRelation() {
        return heightRelation;
    }

    public Float getHeightRatio() {
        return heightRelation;
    }

    public Boolean hasGradient() {
        return hasBackground;
    }

    public boolean isBannerPlaceholder() {
        return bannerPlaceholder;
    }


    /** The height relation under the name the older gift tutorial callback calls. */
    public Float getRatio() {
        return getHeightRelation();
    }

    /** The placeholder flag, which BannerAdapter takes as its view type. */
    public boolean getViewType() {
        return isBannerPlaceholder();
    }
}
