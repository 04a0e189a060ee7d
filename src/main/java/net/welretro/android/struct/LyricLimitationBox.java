package net.welretro.android.struct;

import o4.b_2;

/**
 * Button text, description and icon for a box; each is null until assigned.
 */
public class LyricLimitationBox {
    @b_2("btn_text")
    private String btnText;
    @b_2("description")
    private String description;
    @b_2("icon")
    private String icon;

    public String getBtnText() {
        return btnText;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
