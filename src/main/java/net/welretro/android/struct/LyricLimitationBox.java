/*
 * Gson-filled holder of three strings read through getters; keys missing from the JSON leave them
 * null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class LyricLimitationBox {
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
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
