package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class BannerSetting {


    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    @SerializedName("auto_slide_time")
    private int autoSlideTime;

    /**
     * Declared as Object, so callers must check the runtime type before using it.
     */
    @SerializedName("height_relation")
    private Object heightRelation;



    public int getAutoSlideTime() {
        return autoSlideTime;
    }

    public Object getHeightRelation() {
        return heightRelation;
    }

    public boolean isBannerPlaceholder() {
        return bannerPlaceholder;
    }

}
