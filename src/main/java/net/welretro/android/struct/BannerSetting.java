package net.welretro.android.struct;

import o4.b_2;

public class BannerSetting {


    @b_2("banner_placeholder")
    private boolean bannerPlaceholder;

    @b_2("auto_slide_time")
    private int autoSlideTime;

    /**
     * Declared as Object, so callers must check the runtime type before using it.
     */
    @b_2("height_relation")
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
