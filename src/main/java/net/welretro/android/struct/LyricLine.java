package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class LyricLine {

    @SerializedName("text")
    private String text;
    @SerializedName("time")
    private float time;

    public boolean highlighted = false;

    /**
     * Lines built here always have time 0 and are not highlighted.
     */
    public LyricLine(String text){
        this.text = text;
        this.time = 0;
    }

    public String getText() {
        return text;
    }

    public float getTime() {
        return time;
    }
}
