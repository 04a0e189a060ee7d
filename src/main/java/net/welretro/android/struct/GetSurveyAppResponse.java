/*
 * Gson target with a single show_dialog flag, which stays false unless Gson finds the key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetSurveyAppResponse {

    @SerializedName(value = "show_dialog")
    private boolean showDialog;
    public GetSurveyAppResponse() {
    }
    public boolean isShowDialog() {
        return showDialog;
    }

}
