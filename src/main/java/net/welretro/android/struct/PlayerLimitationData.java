/*
 * Describes a player limitation read by Gson from JSON, plus one local flag,
 * isSentListenAdvertise. Two getters resolve values on every call. getAdsTrack returns a valid URL
 * as is or builds one with MyApplication.buildApiUrl, and getImage passes the stored value through
 * AppUtils.resolveImageUrl. The setters store raw values, so resolution always happens on read.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.webkit.URLUtil;

import net.welretro.android.main.MyApplication;

import com.google.gson.annotations.SerializedName;

public class PlayerLimitationData {
    /**
     * The JSON key "btn_action" maps to the field named action, so the key and the Java name
     * differ.
     */
    @SerializedName("btn_action")
    private Action action;

    @SerializedName("ads_track")
    private String adsTrack;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("bottom_player_text")
    private String bottomPlayerText;

    @SerializedName("bottom_text")
    private String bottomText;

    @SerializedName("btn_text")
    private String btnText;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    /**
     * A boxed Boolean: a missing "close_player" key gives null, which has to be checked before
     * unboxing to boolean.
     */
    @SerializedName("close_player")
    private Boolean shouldClosePlayer;

    @SerializedName("title")
    private String title;
    /**
     * Local flag with no SerializedName; it starts false and changes only through
     * setSentListenAdvertise.
     */
    private boolean isSentListenAdvertise = false;

    public Action getAction() {
        return action;
    }

    public String getAdsTrack() {
        // A null value is returned as null, so buildApiUrl never sees null.
        if (adsTrack == null) {
            return null;
        }

        // A value with a scheme that URLUtil.isValidUrl accepts is returned unchanged; any other
        // value is passed to buildApiUrl with two fixed string arguments.
        if (URLUtil.isValidUrl(adsTrack)) {
            return adsTrack;
        } else {
            return MyApplication.buildApiUrl(adsTrack, "Y2RuLg==", "Lw==");
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBottomPlayerText() {
        return bottomPlayerText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        // Returns the stored image only after AppUtils.resolveImageUrl has processed it; setImage
        // stores the raw value.
        return AppUtils.resolveImageUrl(image);
    }

    public Boolean getShouldClosePlayer() {
        return shouldClosePlayer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSentListenAdvertise() {
        return isSentListenAdvertise;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setAdsTrack(String adsTrack) {
        this.adsTrack = adsTrack;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSentListenAdvertise(boolean sentListenAdvertise) {
        isSentListenAdvertise = sentListenAdvertise;
    }

    public void setShouldClosePlayer(Boolean shouldClosePlayer) {
        this.shouldClosePlayer = shouldClosePlayer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
