/*
 * Gson model of app-wide settings: share toggles, store and social links, support contacts, VPN
 * notice text and a few flags, each mapped from its snake_case key with a getter and setter. Some
 * getters are aliases: isNotificationEnabled reads the same field as
 * isPlayerNotificationPermission, and isOnlineShareEnabled reads the same field as
 * isEnableArtistShare, so changing either underlying field through its setter changes both
 * getters.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class AppSettings {
    @SerializedName("direct_link")
    private String directLink;
    /**
     * Also returned by isOnlineShareEnabled; there is no separate online-share key.
     */
    @SerializedName("enable_artist_share")
    private boolean enableArtistShare;
    @SerializedName("enable_playlist_share")
    private boolean enablePlaylistShare;
    @SerializedName("enable_track_share")
    private boolean enableTrackShare;
    @SerializedName("enable_visit_request")
    private boolean enableVisitRequest;
    @SerializedName("google_play")
    private boolean googlePlay;
    /**
     * String fields such as these stay null when their key is missing, so callers must handle
     * null.
     */
    @SerializedName("instagram_link")
    private String instagramLink;
    @SerializedName("instagram_page")
    private String instagramPage;
    @SerializedName("offline_share_track_text")
    private String offlineShareTrackText;
    @SerializedName("plan_discount_text")
    private String planDiscountText;
    /**
     * Backs both isPlayerNotificationPermission and isNotificationEnabled.
     */
    @SerializedName("player_notification_permission")
    private boolean playerNotificationPermission;
    /**
     * Plain int with no range check; stays 0 when the key is absent.
     */
    @SerializedName("remaining_until_320")
    private int remainingUntil320;
    /**
     * The explicit false matches the Java default, so an absent show_using_vpn key leaves the flag
     * off either way.
     */
    @SerializedName("show_using_vpn")
    private boolean showUsingVpn = false;
    @SerializedName("slogan")
    private String slogan;
    @SerializedName("support_email")
    private String supportEmail;
    /**
     * Primitive flags like survey read as false when their key is missing, which callers cannot
     * tell apart from an explicit false.
     */
    @SerializedName("survey")
    private boolean survey;
    @SerializedName("title_using_vpn")
    private String titleUsingVpn;

    public final void setPlanDiscountText(String str) {
        this.planDiscountText = str;
    }

    /**
     * Also changes what isNotificationEnabled returns.
     */
    public final void setPlayerNotificationPermission(boolean z) {
        this.playerNotificationPermission = z;
    }

    /**
     * Accepts any int, including negatives; nothing here clamps it.
     */
    public final void setRemainingUntil320(int i) {
        this.remainingUntil320 = i;
    }

    public final void setShowUsingVpn(boolean z) {
        this.showUsingVpn = z;
    }

    public final void setSlogan(String str) {
        this.slogan = str;
    }

    public final void setSupportEmail(String str) {
        this.supportEmail = str;
    }

    public final void setSurvey(boolean z) {
        this.survey = z;
    }

    public final void setTitleUsingVpn(String str) {
        this.titleUsingVpn = str;
    }

    public final String getDirectLink() {
        return this.directLink;
    }

    public final String getInstagramLink() {
        return this.instagramLink;
    }

    public final String getInstagramPage() {
        return this.instagramPage;
    }

    public final String getOfflineShareTrackText() {
        return this.offlineShareTrackText;
    }

    public final String getPlanDiscountText() {
        return this.planDiscountText;
    }

    public final int getRemainingUntil320() {
        return this.remainingUntil320;
    }

    public final String getSlogan() {
        return this.slogan;
    }

    public final String getSupportEmail() {
        return this.supportEmail;
    }

    public final String getTitleUsingVpn() {
        return this.titleUsingVpn;
    }

    public final boolean isEnableArtistShare() {
        return this.enableArtistShare;
    }

    public final boolean isEnablePlaylistShare() {
        return this.enablePlaylistShare;
    }

    public final boolean isEnableTrackShare() {
        return this.enableTrackShare;
    }

    public final boolean isEnableVisitRequest() {
        return this.enableVisitRequest;
    }

    public final boolean isGooglePlay() {
        return this.googlePlay;
    }

    /** Whether the player asks for the notification permission before playing (player_notification_permission). */
    public final boolean isNotificationEnabled() {
        // Pure delegate, so it always agrees with isPlayerNotificationPermission.
        return isPlayerNotificationPermission();
    }

    public final boolean isPlayerNotificationPermission() {
        return this.playerNotificationPermission;
    }

    public final boolean isShowUsingVpn() {
        return this.showUsingVpn;
    }

    public final boolean isSurvey() {
        return this.survey;
    }

    public final void setDirectLink(String str) {
        this.directLink = str;
    }

    /**
     * Also changes what isOnlineShareEnabled returns.
     */
    public final void setEnableArtistShare(boolean z) {
        this.enableArtistShare = z;
    }

    public final void setEnablePlaylistShare(boolean z) {
        this.enablePlaylistShare = z;
    }

    public final void setEnableTrackShare(boolean z) {
        this.enableTrackShare = z;
    }

    public final void setEnableVisitRequest(boolean z) {
        this.enableVisitRequest = z;
    }

    public final void setGooglePlay(boolean z) {
        this.googlePlay = z;
    }

    public final void setInstagramLink(String str) {
        this.instagramLink = str;
    }

    public final void setInstagramPage(String str) {
        this.instagramPage = str;
    }

    public final void setOfflineShareTrackText(String str) {
        this.offlineShareTrackText = str;
    }

    /** Whether the artist page offers its online share button. */
    public final boolean isOnlineShareEnabled() {
        // Reads enableArtistShare directly rather than a share-specific field, so
        // setEnableArtistShare also switches this result.
        return this.enableArtistShare;
    }
}
