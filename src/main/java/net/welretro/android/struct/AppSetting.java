/*
 * Carries app-wide settings that Gson deserializes from one JSON object: boolean feature flags, an
 * integer counter and display strings such as links, texts and a contact address. Each field maps
 * to the snake_case key in its annotation. Every accessor returns or replaces the stored value
 * with no validation or derived logic.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class AppSetting {

    /**
     * Flags absent from the JSON stay false, since Gson leaves a field untouched when its key is
     * missing.
     */
    @SerializedName("google_play")
    private boolean googlePlay;

    @SerializedName("survey")
    private boolean survey;

    /**
     * The explicit false matches the default a boolean gets anyway, so the initializer changes
     * nothing whether or not the key is present.
     */
    @SerializedName("show_using_vpn")
    private boolean showUsingVpn = false;

    /**
     * String fields stay null when their key is missing or the JSON value is null, so callers that
     * show them must guard for that.
     */
    @SerializedName("title_using_vpn")
    private String titleUsingVpn;

    @SerializedName("enable_track_share")
    private boolean enableTrackShare;

    @SerializedName("enable_visit_request")
    private boolean enableVisitRequest;

    @SerializedName("enable_playlist_share")
    private boolean enablePlaylistShare;

    @SerializedName("enable_artist_share")
    private boolean enableArtistShare;

    /**
     * Read from "remaining_until_320" and kept as given; nothing here bounds it, so negative
     * values pass through unchanged.
     */
    @SerializedName("remaining_until_320")
    private int remainingUntil320;

    @SerializedName("direct_link")
    private String directLink;

    @SerializedName("slogan")
    private String slogan;

    @SerializedName("support_email")
    private String supportEmail;

    @SerializedName("instagram_page")
    private String instagramPage;

    @SerializedName("instagram_link")
    private String instagramLink;

    @SerializedName("offline_share_track_text")
    private String offlineShareTrackText;

    @SerializedName("player_notification_permission")
    private boolean playerNotificationPermission;

    @SerializedName("plan_discount_text")
    private String planDiscountText;

    public String getDirectLink() {
        return directLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getInstagramPage() {
        return instagramPage;
    }

    public String getOfflineShareTrackText() {
        return offlineShareTrackText;
    }

    public String getPlanDiscountText() {
        return planDiscountText;
    }

    public int getRemainingUntil320() {
        return remainingUntil320;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getTitleUsingVpn() {
        return titleUsingVpn;
    }

    public boolean isEnableArtistShare() {
        return enableArtistShare;
    }

    public boolean isEnablePlaylistShare() {
        return enablePlaylistShare;
    }

    public boolean isEnableTrackShare() {
        return enableTrackShare;
    }

    public boolean isEnableVisitRequest() {
        return enableVisitRequest;
    }

    /**
     * Each is-getter returns only its own field and no flag is combined with another; for example,
     * isEnableTrackShare does not depend on isGooglePlay.
     */
    public boolean isGooglePlay() {
        return googlePlay;
    }

    public boolean isPlayerNotificationPermission() {
        return playerNotificationPermission;
    }

    public boolean isShowUsingVpn() {
        return showUsingVpn;
    }

    public boolean isSurvey() {
        return survey;
    }

    /**
     * Setters assign without checks, so null strings and any int are accepted as they are.
     */
    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    public void setEnableArtistShare(boolean enableArtistShare) {
        this.enableArtistShare = enableArtistShare;
    }

    public void setEnablePlaylistShare(boolean enablePlaylistShare) {
        this.enablePlaylistShare = enablePlaylistShare;
    }

    public void setEnableTrackShare(boolean enableTrackShare) {
        this.enableTrackShare = enableTrackShare;
    }

    public void setEnableVisitRequest(boolean enableVisitRequest) {
        this.enableVisitRequest = enableVisitRequest;
    }

    public void setGooglePlay(boolean googlePlay) {
        this.googlePlay = googlePlay;
    }

    public void setInstagramLink(String instagramLink) {
        this.instagramLink = instagramLink;
    }

    public void setInstagramPage(String instagramPage) {
        this.instagramPage = instagramPage;
    }

    public void setOfflineShareTrackText(String offlineShareTrackText) {
        this.offlineShareTrackText = offlineShareTrackText;
    }

    public void setPlanDiscountText(String planDiscountText) {
        this.planDiscountText = planDiscountText;
    }

    public void setPlayerNotificationPermission(boolean playerNotificationPermission) {
        this.playerNotificationPermission = playerNotificationPermission;
    }

    /**
     * No bounds apply here: setRemainingUntil320(-1) stores -1, and getRemainingUntil320 then
     * returns -1.
     */
    public void setRemainingUntil320(int remainingUntil320) {
        this.remainingUntil320 = remainingUntil320;
    }

    public void setShowUsingVpn(boolean showUsingVpn) {
        this.showUsingVpn = showUsingVpn;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setSurvey(boolean survey) {
        this.survey = survey;
    }

    public void setTitleUsingVpn(String titleUsingVpn) {
        this.titleUsingVpn = titleUsingVpn;
    }
}
