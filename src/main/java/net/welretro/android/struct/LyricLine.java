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

    /** A synced line: its text and the time (in seconds) at which it is sung. */
    public LyricLine(String text, float time){
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public float getTime() {
        return time;
    }
}
