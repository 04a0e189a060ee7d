/*
 * Gson fills four TrackAdsScope fields from JSON keys, and the same four also travel through a
 * Parcel. writeToParcel writes them in the order offline, demo, track, brilavio, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Each value goes
 * through writeParcelable, which records its class so readParcelable can rebuild it; a null field
 * is written as a null marker and comes back as null.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Groups the ad scopes for offline, demo, regular and brilavio tracks.
 */
public class Limitations implements Parcelable, Serializable {

    @SerializedName("offline_track_ads")
    private TrackAdsScope offlineTrackAds;
    @SerializedName("demo_track_ads")
    private TrackAdsScope demoTrackAds;
    /**
     * The field name trackAdsScope differs from both its key track_ads and its getter getTrackAds.
     */
    @SerializedName("track_ads")
    private TrackAdsScope trackAdsScope;
    @SerializedName("brilavio_ads")
    private TrackAdsScope brilavioAdsScope;

    public TrackAdsScope getDemoTrackAds() {
        return demoTrackAds;
    }

    public TrackAdsScope getBrilavioAdsScope() {
        return brilavioAdsScope;
    }

    public TrackAdsScope getOfflineTrackAds() {
        return offlineTrackAds;
    }

    public TrackAdsScope getTrackAds() {
        return trackAdsScope;
    }



    /**
     * Passing TrackAdsScope's class loader lets readParcelable find that class when it rebuilds
     * each value.
     */
    public Limitations(Parcel in) {
        offlineTrackAds = in.readParcelable(TrackAdsScope.class.getClassLoader());
        demoTrackAds = in.readParcelable(TrackAdsScope.class.getClassLoader());
        trackAdsScope = in.readParcelable(TrackAdsScope.class.getClassLoader());
        brilavioAdsScope = in.readParcelable(TrackAdsScope.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(offlineTrackAds, flags);
        dest.writeParcelable(demoTrackAds, flags);
        dest.writeParcelable(trackAdsScope, flags);
        dest.writeParcelable(brilavioAdsScope, flags);
    }

    /**
     * Android looks up this static CREATOR to turn a Parcel back into a Limitations.
     */
    public static final Parcelable.Creator<Limitations> CREATOR = new Parcelable.Creator<Limitations>() {
        @Override
        public Limitations createFromParcel(Parcel in) {
            return new Limitations(in);
        }

        @Override
        public Limitations[] newArray(int size) {
            return new Limitations[size];
        }
    };
}
