/*
 * Gson-mapped advertisement record: the JSON keys in the annotations fill private fields, and the
 * getters read them back with no setters. Two getters rework a value on the way out. The tracking
 * value is resolved through MusicSearchDatabase when it is not already a URL. The image passes
 * through AppUtils.ensureValidUrl.
 */
package net.welretro.android.struct;

import android.webkit.URLUtil;

import database.MusicSearchDatabase;
import utils.AppUtils;

import com.google.gson.annotations.SerializedName;

public final class Advertisement
{
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("close_player")
    private Boolean closePlayer;
    @SerializedName("bottom_text")
    private String bottomText;
    @SerializedName("bottom_player_text")
    private String bottomPlayerText;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("image")
    private String image;
    @SerializedName("ads_track")
    private String adsTrack;
    @SerializedName("btn_action")
    private AppAction btnAction;
    @SerializedName("background_color")
    private String backgroundColor;

    public final AppAction getBtnAction() {
        return this.btnAction;
    }

    public final String getAdsTrack() {
        String adsTrack = this.adsTrack;
        // A missing tracking value returns null at once, so null is never handed to the URL check
        // or to the resolver.
        if(adsTrack == null)
            return null;
        // A value that URLUtil does not accept as a URL goes to
        // MusicSearchDatabase.resolveApiSource with the fixed argument "3", and that result is
        // returned; a valid URL is returned as stored.
        if(!URLUtil.isValidUrl(adsTrack))
            return MusicSearchDatabase.resolveApiSource(adsTrack, "3");
        return adsTrack;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getBottomPlayerText() {
        return this.bottomPlayerText;
    }

    public final String getBottomText() {
        return this.bottomText;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return AppUtils.ensureValidUrl(this.image);
    }

    /**
     * Boxed, so this is null when the JSON has no close_player key; unboxing the result without a
     * null check would throw a NullPointerException.
     */
    public final Boolean getClosePlayer() {
        return this.closePlayer;
    }

    public final String getTitle() {
        return this.title;
    }
}
