package net.welretro.android.struct;

import o4.b_2;

public class GetSurveyAppResponse {

    @b_2(value = "show_dialog")
    private boolean showDialog;
    /**
     * Explicit no-arg constructor. showDialog stays false until it is populated.
     */
    public GetSurveyAppResponse() {
    }
    public boolean isShowDialog() {
        return showDialog;
    }

}
