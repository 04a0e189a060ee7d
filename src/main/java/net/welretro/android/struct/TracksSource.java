/*
 * Describes a track listing by type, tracks_type and tracks_url, read by Gson and passed between
 * Android components as a Parcelable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TracksSource implements Parcelable {
    public static final Creator<TracksSource> CREATOR = new Creator() {
        public TracksSource createFromParcel(Parcel parcel) {
            return new TracksSource(parcel);
        }

        public Object[] newArray(int i) {
            return new TracksSource[i];
        }
    };

    @SerializedName("tracks_type")
    private String tracksType;

    @SerializedName("tracks_url")
    private String tracksUrl;

    @SerializedName("type")
    private String type;

    /**
     * Parcel order is type, tracksUrl, tracksType, not declaration order, and writeToParcel uses
     * the same three steps; type has no getter but keeps its first slot, so removing it from one
     * side alone misreads the other two.
     */
    public TracksSource(Parcel parcel) {
        this.type = parcel.readString();
        this.tracksUrl = parcel.readString();
        this.tracksType = parcel.readString();
    }

    public final String getTracksType() {
        return this.tracksType;
    }

    public final String getTracksUrl() {
        return this.tracksUrl;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.tracksUrl);
        parcel.writeString(this.tracksType);
    }
}
