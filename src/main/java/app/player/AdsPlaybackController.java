/*
 * Counts ad weight as tracks start. Once thresholds from the stored advertise data are passed, it
 * fetches ads from the API and replaces the queue's player with one that plays the fetched ads.
 * checkAdsLimit adds the current track's category weight to adWeight. It may then ask for ads
 * through requestAds, and once the play threshold is passed it either requests ads that play on
 * arrival or goes straight to startAdsPlayback. All playback state lives in the shared
 * PlaybackQueueManager held in player: the pending ad URL, the prepared flag, the fetched ad items
 * in trackItems and the last play time. adRequested allows only one request until reset clears it.
 */
package app.player;

import app.callbacks.AppUtils;
import app.playback.PlaybackQueueManager;
import ticket.ResponseCallback;
import app.task.TaskDispatcher;
import app.files.StorageUtils;

import android.net.Uri;
import android.os.Handler;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class AdsPlaybackController {


    /**
     * Weight used when the track's category has no limitation entry; such a category is also not
     * enabled, so this value is never added.
     */
    private static final float DEFAULT_AD_WEIGHT = 0.0F;
    /**
     * Threshold used when no advertise data is stored; with 0, any positive adWeight passes it.
     */
    private static final int DEFAULT_ADS_LIMIT_COUNTS = 0;
    /**
     * Request threshold used when no advertise data is stored; with 0, the first weighted track
     * passes it.
     */
    private static final int DEFAULT_ADS_LIMIT_COUNTS_TO_CALL_REQUEST = 0;
    /**
     * Sum of the enabled category weights of tracks started since the last reset, compared with
     * both thresholds in checkAdsLimit.
     */
    public float adWeight;
    public PlaybackQueueManager player;
    /**
     * Set by the first requestAds call and cleared only by reset, so at most one ad request goes
     * out per cycle.
     */
    public boolean adRequested;
    public boolean adsEnabled;

    /**
     * The flag is set before pendingUrl is checked, so a call made while no URL is pending still
     * blocks later calls until reset.
     */
    public final void requestAds(boolean autoPlay) {
        PlaybackQueueManager pm = this.player;

        if (!adRequested) {
            adRequested = true;

            if (pm.pendingUrl != null) {

                Track track = pm.getTrackAtCurrentIndex();
                String pageType;
                // A null current track counts as "track". Only a brilavio item changes the page
                // type.
                if(track!=null && track.isBrilavio())
                     pageType = "brilavio";
                else
                    pageType = "track";
                ApiClient.getApiService().getAdvertise(pm.pendingUrl,pageType)
                        .enqueue(new ResponseCallback(this, autoPlay, 2));
            }
        }
    }
    /**
     * Example: weight 1.5 per track, request threshold 2, play threshold 4. The second track gives
     * 3.0 > 2, so the advertise type becomes pendingUrl and requestAds(false) runs if
     * shouldFetchAds allows it. The third gives 4.5 > 4, which leads to either requestAds(true) or
     * startAdsPlayback.
     */
    public final void checkAdsLimit() {

        PlaybackQueueManager pm = this.player;
        // Leaves early unless at least one of the four categories (regular, demo, offline,
        // brilavio) is enabled while d.F() returns true.
        boolean check = com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getTrackAds() != null
                && StorageUtils.getAdvertiseData().getLimitations().getTrackAds().isEnable()
                || com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getDemoTrackAds() != null
                && StorageUtils.getAdvertiseData().getLimitations().getDemoTrackAds().isEnable()
                || com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getOfflineTrackAds() != null
                && StorageUtils.getAdvertiseData().getLimitations().getOfflineTrackAds().isEnable()
                || com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getBrilavioAdsScope() != null
                && StorageUtils.getAdvertiseData().getLimitations().getBrilavioAdsScope().isEnable();

        if (!check) {
            return;
        }

        Track track = pm.getTrackAtCurrentIndex();

        // No weight is added while lastSeekTime is non-zero; startAdsPlayback sets it from the old
        // player's position when the ads take over.
        if (track == null || pm.lastSeekTime != 0) {
            return;
        }

        boolean isEnableAds;
        float enableAdCounts = DEFAULT_AD_WEIGHT;

        // Offline tracks always use the offline category. Online tracks are checked as brilavio,
        // then demo, then regular, so a brilavio demo counts as brilavio.
        if (track.isOnline()) {
            if (track.isBrilavio()) {
                isEnableAds = com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getBrilavioAdsScope() != null
                        && StorageUtils.getAdvertiseData().getLimitations().getBrilavioAdsScope().isEnable();
                if(com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getBrilavioAdsScope() != null)
                    enableAdCounts = StorageUtils.getAdvertiseData().getLimitations().getBrilavioAdsScope().getWeight();
            } else if (track.isDemo()) {
                isEnableAds = com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getDemoTrackAds() != null
                        && StorageUtils.getAdvertiseData().getLimitations().getDemoTrackAds().isEnable();
                if(com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getDemoTrackAds() != null)
                    enableAdCounts = StorageUtils.getAdvertiseData().getLimitations().getDemoTrackAds().getWeight();
            } else {
                isEnableAds = com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getTrackAds() != null
                        && StorageUtils.getAdvertiseData().getLimitations().getTrackAds().isEnable();
                if(com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getTrackAds() != null)
                    enableAdCounts = StorageUtils.getAdvertiseData().getLimitations().getTrackAds().getWeight();
            }
        } else {
            isEnableAds = com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getOfflineTrackAds() != null
                    && StorageUtils.getAdvertiseData().getLimitations().getOfflineTrackAds().isEnable();
            if(com.bumptech.glide.d.F() && StorageUtils.getAdvertiseData().getLimitations().getOfflineTrackAds() != null)
                enableAdCounts= StorageUtils.getAdvertiseData().getLimitations().getOfflineTrackAds().getWeight();
        }

        // A category that has a weight but is not enabled adds nothing.
        if (isEnableAds) {
            adWeight += enableAdCounts;
        }

        // Passing the request threshold stores the advertise type, or an empty string without
        // data, as the pending ad URL. It then asks for ads without auto-play, but only when
        // shouldFetchAds allows a fetch.
        if (adWeight > ((StorageUtils.getAdvertiseData() != null)
                ? StorageUtils.getAdvertiseData().getAdsLimitCountsToCallRequest()
                : DEFAULT_ADS_LIMIT_COUNTS_TO_CALL_REQUEST)) {

            if (shouldFetchAds()) {
                pm.pendingUrl = (StorageUtils.getAdvertiseData() != null) ? StorageUtils.getAdvertiseData().getAdvertiseType() : "";
                requestAds(false);
            }
        }

        // Passing the play threshold either asks for ads that play on arrival, when the held ads
        // are missing or at least an hour old, or plays the ads already held in trackItems.
        if (adWeight > ((StorageUtils.getAdvertiseData() != null)
                ? StorageUtils.getAdvertiseData().getAdsLimitCounts()
                : DEFAULT_ADS_LIMIT_COUNTS)) {

            if (shouldFetchAds()) {
                requestAds(true);
            } else {
                startAdsPlayback();
            }
        }
    }
    /**
     * isPrepared turns repeat calls into no-ops. The listener is removed before the old player is
     * released. The current position is saved into lastSeekTime before release, which also stops
     * checkAdsLimit from adding weight while the ads play.
     */
    public final void startAdsPlayback() {
        PlaybackQueueManager pm = this.player;
        if (pm.isPrepared) return;

        pm.isPrepared = true;
        Track track = pm.getTrackAtCurrentIndex();
        if (track != null) {
            track.setHasLimitation(true);
        }

        if (pm.playerActivity != null) {
            pm.playerActivity.showLimitation();
        }

        com.bumptech.glide.d.g1();
        pm.lastTrack = null;

        if (pm.player != null) {
            if (pm.playerListener != null) {
                pm.player.removeListener(pm.playerListener);
                pm.playerListener = null;
            }
        }
        if (AppUtils.isActivityAlive(pm.baseActivity)) {
            pm.baseActivity.finish();
        }
        if (AppUtils.isActivityAlive(pm.queueActivity)) {
            pm.queueActivity.finish();
        }


        if (pm.player != null) {
            pm.lastSeekTime = pm.player.getCurrentPosition();
        }

        if (pm.player != null) {
            pm.player.release();
        }

        pm.player = null;


        SimpleExoPlayer player = PlaybackQueueManager.buildPlayer();

        List<MediaItem> mediaItems = new ArrayList<>();
        for (PlayerLimitationData item : pm.trackItems) {
            // Each ad's listen report is reset so it is sent again for this playback.
            item.setSentListenAdvertise(false);
            // Example: at 12345678 ms the timestamp is "12345" seconds, so an ad URL a.mp3 becomes
            // a.mp3?12345; items built within the same second share the value.
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
            String audioUri = item.getAdsTrack() + "?" + timeStamp;
            // media item for the ad audio; the timestamp keeps the URL unique
            Uri uri = Uri.parse(audioUri);
            mediaItems.add(new MediaItem.Builder().setMediaId("").setUri(uri).build());
        }

        // true resets the position, and seekTo(0, C.TIME_UNSET) then starts the first ad from its
        // default position.
        player.setMediaItems(mediaItems, true);
        player.setPlayWhenReady(true);
        player.seekTo(0, C.TIME_UNSET);
        player.prepare();

        // The ad player is held as fallbackPlayer while the main player field stays null; the
        // listener gets the interrupted track.
        pm.fallbackPlayer = player;
        PlayerStateListener playerStateListener = new PlayerStateListener(this, player,track);
        player.addAnalyticsListener(playerStateListener);


        // The mini player and the queue screen's controls are pointed at the players those screens
        // hold, where one exists.
        if (pm.playerActivity != null) {
            SimpleExoPlayer p = pm.playerActivity.limitationState.player;
            if (p != null) {
                p.setPlayWhenReady(true);
                pm.playerActivity.miniPlayerControlView.setPlayer(p);
            }
        }
        if(AppUtils.isActivityAlive(pm.queueActivity)){
            SimpleExoPlayer p = pm.queueActivity.playbackManager.player;
            if(p!=null)
                pm.queueActivity.playerControl.setPlayer(p);
        }


        // The dispatcher task runs 10 ms later on the looper of the calling thread.
        new Handler().postDelayed(new TaskDispatcher(this, 4), 10);
    }
    /**
     * Starts a new ad cycle once the ads have played and the queue is back: no weight collected,
     * a new ad request allowed and the next ad's listen reported again.
     */
    public final void reset() {
        adWeight = 0.0F;
        adRequested = false;
        adsEnabled = false;
    }
    /**
     * Example: lastPlayTime 3599 s ago gives false and 3600 s gives true; integer division drops
     * leftover milliseconds. An empty or null ad list always gives true.
     */
    public final boolean shouldFetchAds() {

        PlaybackQueueManager pm = this.player;
        if (pm.trackItems == null || pm.trackItems.isEmpty()) return true;

        long diffInMillis = System.currentTimeMillis()- pm.lastPlayTime;
        long diffInSeconds = (diffInMillis/1000L);
        return diffInSeconds>= 60*60;
    }

    /** The audio service's listener asks for ads under this name: the same single request. */
    public final void loadAds(boolean autoPlay) {
        requestAds(autoPlay);
    }

    /** The audio service's listener reports each started track: its weight goes to the ad limit. */
    public final void onTrackChanged() {
        checkAdsLimit();
    }
}
