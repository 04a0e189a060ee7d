package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Track ad settings for offline, demo and regular tracks.
 */
public final class TrackAdsConfig
{
    /** Ad settings for offline tracks. */
    @SerializedName("offline_track_ads")
    private AbTestWeight offlineTrackAds;

    /** Ad settings for demo tracks. */
    @SerializedName("demo_track_ads")
    private AbTestWeight demoTrackAds;

    /** Ad settings for regular tracks. */
    @SerializedName("track_ads")
    private AbTestWeight trackAds;


    /**
     * Each of the three settings is parsed on its own, so any may be null while the others are
     * set.
     */
    public AbTestWeight getDemoTrackAds()
    {
        return demoTrackAds;
    } // getDemoTrackAds()


    public AbTestWeight getOfflineTrackAds()
    {
        return offlineTrackAds;
    } // getOfflineTrackAds()


    /**
     * Null when "track_ads" is absent.
     */
    public AbTestWeight getTrackAds()
    {
        return trackAds;
    } // getTrackAds()

} // TrackAdsConfig
