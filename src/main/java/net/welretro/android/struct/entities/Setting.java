/*
 * Holds one settings record: a mix of feature flags, links, texts and timing numbers, each filled
 * by Gson from the JSON key named in its @SerializedName. The record can also travel between
 * Android components in a Parcel, or through Java serialization. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR ties the two together when
 * Android rebuilds the object. Every boolean crosses the Parcel as a single byte, 1 or 0. The
 * accessors only read or replace a field and do no checks.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Both Parcelable and Serializable are implemented. A Parcel carries the fields by hand in the
 * order set below, while Java serialization copies every non-static field, since none is marked
 * transient.
 */
public class Setting implements Parcelable, Serializable
{

    private int rowId;
    /**
     * If a key is missing from the JSON, Gson leaves the field at its Java default: false for
     * booleans, 0 for ints and null for Strings.
     */
    @SerializedName("google_play")
    private boolean googlePlay;
    @SerializedName("direct_link")
    private String directLink;
    @SerializedName("instagram_page")
    private String instagramPage;
    @SerializedName("instagram_link")
    private String instagramLink;
    @SerializedName("remaining_until_320")
    private int remainingUntil320;
    @SerializedName("support_email")
    private String supportEmail;
    @SerializedName("plan_discount_text")
    private String planDiscountText;
    @SerializedName("slogan")
    private String slogan;
    @SerializedName("enable_track_share")
    private boolean enableTrackShare;
    @SerializedName("enable_playlist_share")
    private boolean enablePlaylistShare;
    @SerializedName("enable_artist_share")
    private boolean enableArtistShare;
    @SerializedName("enable_reel_share")
    private boolean enableReelShare;
    @SerializedName("enable_user_collection_share")
    private boolean enableUserCollectionShare;
    @SerializedName("enable_visit_request")
    private boolean enableVisitRequest;
    @SerializedName("show_using_vpn")
    private boolean showUsingVpn;
    @SerializedName("title_using_vpn")
    private String titleUsingVpn;
    @SerializedName("player_notification_permission")
    private boolean playerNotificationPermission;
    @SerializedName("offline_share_track_text")
    private String offlineShareTrackText;
    @SerializedName("offline_share_user_collection_text")
    private String offlineShareUserCollectionText;
    @SerializedName("offline_share_reel_text")
    private String offlineShareReelText;


    /**
     * Each of the following features pairs a boolean status with an int. In the Parcel the status
     * comes first for reels, tracks and brilavio, but both ad break ints come before
     * adBreakStatus.
     */
    @SerializedName("ad_break_request_second")
    private int adBreakRequestSecond;
    @SerializedName("ad_break_show_second")
    private int adBreakShowSecond;
    @SerializedName("ad_break_status")
    private boolean adBreakStatus;

    @SerializedName("reels_view_request_status")
    private boolean reelsViewRequestStatus;
    @SerializedName("reels_view_request_time")
    private int reelsViewRequestTime;

    @SerializedName("tracks_listen_request_status")
    private boolean tracksListenRequestStatus;
    @SerializedName("tracks_listen_request_time")
    private int tracksListenRequestTime;

    @SerializedName("brilavio_play_request_status")
    private boolean brilavioPlayRequestStatus;
    @SerializedName("brilavio_play_request_time")
    private int brilavioPlayRequestTime;
    @SerializedName("logo_image")
    private String logoImage;


    /**
     * Rebuilds a record by reading values in the same sequence writeToParcel wrote them. Parcel
     * values carry no names, so each read takes whatever comes next. Dropping or reordering one
     * read shifts every later field. For example, swapping the readInt of adBreakRequestSecond
     * with that of adBreakShowSecond silently swaps their values.
     */
    public Setting(Parcel in)
    {
        rowId = in.readInt();
        // Any non-zero byte decodes as true. writeToParcel only ever writes 1 or 0, so a round
        // trip keeps the flag as it was.
        googlePlay = in.readByte() != 0;

        // readString gives back null when null was written, so String fields that Gson left null
        // stay null after the round trip.
        directLink = in.readString();
        instagramPage = in.readString();
        instagramLink = in.readString();
        remainingUntil320 = in.readInt();
        supportEmail = in.readString();
        planDiscountText = in.readString();
        slogan = in.readString();
        enableTrackShare = in.readByte() != 0;
        enablePlaylistShare = in.readByte() != 0;
        enableArtistShare = in.readByte() != 0;
        enableReelShare = in.readByte() != 0;
        enableUserCollectionShare = in.readByte() != 0;
        enableVisitRequest = in.readByte() != 0;
        showUsingVpn = in.readByte() != 0;
        titleUsingVpn = in.readString();
        playerNotificationPermission = in.readByte() != 0;
        offlineShareTrackText = in.readString();
        offlineShareUserCollectionText = in.readString();
        offlineShareReelText = in.readString();
        // Both ad break ints are read before their status byte, matching the write order exactly.
        // Following the status-first pattern of the later pairs here would misread all three
        // values.
        adBreakRequestSecond = in.readInt();
        adBreakShowSecond = in.readInt();
        adBreakStatus = in.readByte() != 0;
        // Each of the reels, tracks and brilavio pairs reads its status byte first and then its
        // int. This mirrors the write sequence pair by pair.
        reelsViewRequestStatus = in.readByte() != 0;
        reelsViewRequestTime = in.readInt();
        tracksListenRequestStatus = in.readByte() != 0;
        tracksListenRequestTime = in.readInt();
        brilavioPlayRequestStatus = in.readByte() != 0;
        brilavioPlayRequestTime = in.readInt();
        // logoImage is read last. A new field must be added at the same position here and in
        // writeToParcel, or the last values will be read from the wrong place.
        logoImage = in.readString();
    }

    public boolean isEnableUserCollectionShare()
    {
        return enableUserCollectionShare;
    }

    public void setEnableUserCollectionShare(boolean enableUserCollectionShare)
    {
        this.enableUserCollectionShare = enableUserCollectionShare;
    }

    public boolean isShowUsingVpn()
    {
        return showUsingVpn;
    }

    public void setShowUsingVpn(boolean showUsingVpn)
    {
        this.showUsingVpn = showUsingVpn;
    }

    public String getTitleUsingVpn()
    {
        return titleUsingVpn;
    }

    public void setTitleUsingVpn(String titleUsingVpn)
    {
        this.titleUsingVpn = titleUsingVpn;
    }

    public boolean isPlayerNotificationPermission()
    {
        return playerNotificationPermission;
    }

    public void setPlayerNotificationPermission(boolean playerNotificationPermission)
    {
        this.playerNotificationPermission = playerNotificationPermission;
    }

    public String getOfflineShareUserCollectionText()
    {
        return offlineShareUserCollectionText;
    }

    public void setOfflineShareUserCollectionText(String offlineShareUserCollectionText)
    {
        this.offlineShareUserCollectionText = offlineShareUserCollectionText;
    }

    public String getOfflineShareReelText()
    {
        return offlineShareReelText;
    }

    public void setOfflineShareReelText(String offlineShareReelText)
    {
        this.offlineShareReelText = offlineShareReelText;
    }

    public String getOfflineShareTrackText()
    {
        return offlineShareTrackText;
    }

    public void setOfflineShareTrackText(String offlineShareTrackText)
    {
        this.offlineShareTrackText = offlineShareTrackText;
    }

    public boolean isEnableVisitRequest()
    {
        return enableVisitRequest;
    }

    public void setEnableVisitRequest(boolean enableVisitRequest)
    {
        this.enableVisitRequest = enableVisitRequest;
    }

    public boolean isEnableTrackShare()
    {
        return enableTrackShare;
    }

    public void setEnableTrackShare(boolean enableTrackShare)
    {
        this.enableTrackShare = enableTrackShare;
    }

    public boolean isEnablePlaylistShare()
    {
        return enablePlaylistShare;
    }

    public void setEnablePlaylistShare(boolean enablePlaylistShare)
    {
        this.enablePlaylistShare = enablePlaylistShare;
    }

    public boolean isEnableArtistShare()
    {
        return enableArtistShare;
    }

    public void setEnableArtistShare(boolean enableArtistShare)
    {
        this.enableArtistShare = enableArtistShare;
    }

    public boolean isEnableReelShare()
    {
        return enableReelShare;
    }

    public void setEnableReelShare(boolean enableReelShare)
    {
        this.enableReelShare = enableReelShare;
    }

    public String getSlogan()
    {
        return slogan;
    }

    public void setSlogan(String slogan)
    {
        this.slogan = slogan;
    }

    public String getPlanDiscountText()
    {
        return planDiscountText;
    }

    public void setPlanDiscountText(String planDiscountText)
    {
        this.planDiscountText = planDiscountText;
    }

    public String getSupportEmail()
    {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail)
    {
        this.supportEmail = supportEmail;
    }

    public int getRemainingUntil320()
    {
        return remainingUntil320;
    }

    public void setRemainingUntil320(int remainingUntil320)
    {
        this.remainingUntil320 = remainingUntil320;
    }

    public String getInstagramLink()
    {
        return instagramLink;
    }

    public void setInstagramLink(String instagramLink)
    {
        this.instagramLink = instagramLink;
    }

    public String getInstagramPage()
    {
        return instagramPage;
    }

    public void setInstagramPage(String instagramPage)
    {
        this.instagramPage = instagramPage;
    }

    public String getDirectLink()
    {
        return directLink;
    }

    public void setDirectLink(String directLink)
    {
        this.directLink = directLink;
    }

    public int getRowId()
    {
        return rowId;
    }

    public void setRowId(int rowId)
    {
        this.rowId = rowId;
    }

    public boolean isGooglePlay()
    {
        return googlePlay;
    }

    public void setGooglePlay(boolean googlePlay)
    {
        this.googlePlay = googlePlay;
    }

    public int getAdBreakRequestSecond()
    {
        return adBreakRequestSecond;
    }

    public void setAdBreakRequestSecond(int adBreakRequestSecond)
    {
        this.adBreakRequestSecond = adBreakRequestSecond;
    }

    public int getAdBreakShowSecond()
    {
        return adBreakShowSecond;
    }

    public void setAdBreakShowSecond(int adBreakShowSecond)
    {
        this.adBreakShowSecond = adBreakShowSecond;
    }

    public boolean isAdBreakStatus()
    {
        return adBreakStatus;
    }

    public void setAdBreakStatus(boolean adBreakStatus)
    {
        this.adBreakStatus = adBreakStatus;
    }

    public boolean isReelsViewRequestStatus()
    {
        return reelsViewRequestStatus;
    }

    public void setReelsViewRequestStatus(boolean reelsViewRequestStatus)
    {
        this.reelsViewRequestStatus = reelsViewRequestStatus;
    }

    public int getReelsViewRequestTime()
    {
        return reelsViewRequestTime;
    }

    public void setReelsViewRequestTime(int reelsViewRequestTime)
    {
        this.reelsViewRequestTime = reelsViewRequestTime;
    }

    public boolean isTracksListenRequestStatus()
    {
        return tracksListenRequestStatus;
    }

    public void setTracksListenRequestStatus(boolean tracksListenRequestStatus)
    {
        this.tracksListenRequestStatus = tracksListenRequestStatus;
    }

    public int getTracksListenRequestTime()
    {
        return tracksListenRequestTime;
    }

    public void setTracksListenRequestTime(int tracksListenRequestTime)
    {
        this.tracksListenRequestTime = tracksListenRequestTime;
    }

    /**
     * Unlike the other boolean accessors, this one uses a get prefix. Callers reach the flag only
     * through this exact name.
     */
    public boolean getBrilavioPlayRequestStatus()
    {
        return brilavioPlayRequestStatus;
    }

    public void setBrilavioPlayRequestStatus(boolean brilavioPlayRequestStatus)
    {
        this.brilavioPlayRequestStatus = brilavioPlayRequestStatus;
    }

    public int getBrilavioPlayRequestTime()
    {
        return brilavioPlayRequestTime;
    }

    public void setBrilavioPlayRequestTime(int brilavioPlayRequestTime)
    {
        this.brilavioPlayRequestTime = brilavioPlayRequestTime;
    }

    public String getLogoImage()
    {
        return logoImage;
    }

    public void setLogoImage(String logoImage)
    {
        this.logoImage = logoImage;
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels a Setting.
     * createFromParcel hands the Parcel straight to the reading constructor, so the read order
     * there is the only decoding logic.
     */
    public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>()
    {
        @Override
        public Setting createFromParcel(Parcel in)
        {
            return new Setting(in);
        }

        @Override
        public Setting[] newArray(int size)
        {
            // The array comes back with every slot null. Android fills it when it unparcels a
            // typed array of Setting.
            return new Setting[size];
        }
    };

    /**
     * The fields are only ints, bytes and Strings, with no file descriptors. That is why 0 is the
     * right content mask.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads back. The flags
     * argument is not used, so every write produces the same layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(rowId);
        // Each boolean is stored as byte 1 for true and 0 for false, so it takes one writeByte
        // call and one readByte call.
        dest.writeByte((byte) (googlePlay ? 1 : 0));

        // writeString accepts null, so Strings that were never set can be written without a check.
        dest.writeString(directLink);
        dest.writeString(instagramPage);
        dest.writeString(instagramLink);
        dest.writeInt(remainingUntil320);
        dest.writeString(supportEmail);
        dest.writeString(planDiscountText);
        dest.writeString(slogan);
        dest.writeByte((byte) (enableTrackShare ? 1 : 0));
        dest.writeByte((byte) (enablePlaylistShare ? 1 : 0));
        dest.writeByte((byte) (enableArtistShare ? 1 : 0));
        dest.writeByte((byte) (enableReelShare ? 1 : 0));
        dest.writeByte((byte) (enableUserCollectionShare ? 1 : 0));
        dest.writeByte((byte) (enableVisitRequest ? 1 : 0));
        dest.writeByte((byte) (showUsingVpn ? 1 : 0));
        dest.writeString(titleUsingVpn);
        dest.writeByte((byte) (playerNotificationPermission ? 1 : 0));
        dest.writeString(offlineShareTrackText);
        dest.writeString(offlineShareUserCollectionText);
        dest.writeString(offlineShareReelText);
        // The two ad break ints go out before adBreakStatus, matching the read order described in
        // the field comment.
        dest.writeInt(adBreakRequestSecond);
        dest.writeInt(adBreakShowSecond);
        dest.writeByte((byte) (adBreakStatus ? 1 : 0));
        // From here on, each feature writes its status byte first and then its int.
        dest.writeByte((byte) (reelsViewRequestStatus ? 1 : 0));
        dest.writeInt(reelsViewRequestTime);
        dest.writeByte((byte) (tracksListenRequestStatus ? 1 : 0));
        dest.writeInt(tracksListenRequestTime);
        dest.writeByte((byte) (brilavioPlayRequestStatus ? 1 : 0));
        dest.writeInt(brilavioPlayRequestTime);
        // Written last, to match the final readString in the constructor.
        dest.writeString(logoImage);
    }

    /**
     * Leaves every field at its Java default. Gson can use this constructor to build an instance
     * before filling the fields from JSON, and code can also build a record here and fill it
     * through the setters.
     */
    public Setting()
    {
    }
}
