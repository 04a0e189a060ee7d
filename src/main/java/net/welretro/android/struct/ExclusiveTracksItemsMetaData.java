/*
 * Carries a type string plus a tracks URL and tracks type for a set of tracks, filled by Gson and
 * passable as a Parcelable. The parcel constructor reads type, tracksUrl and tracksType in the
 * order writeToParcel writes them. Only tracksUrl has a setter, so code can replace the URL after
 * parsing while type and tracksType keep their parsed values.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExclusiveTracksItemsMetaData implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("tracks_url")
    private String tracksUrl;

    @SerializedName("tracks_type")
    private String tracksType;


    public ExclusiveTracksItemsMetaData(Parcel in) {
        type = in.readString();
        tracksUrl = in.readString();
        tracksType = in.readString();
    }

    public static final Creator<ExclusiveTracksItemsMetaData> CREATOR = new Creator<ExclusiveTracksItemsMetaData>() {
        @Override
        public ExclusiveTracksItemsMetaData createFromParcel(Parcel in) {
            return new ExclusiveTracksItemsMetaData(in);
        }

        @Override
        public ExclusiveTracksItemsMetaData[] newArray(int size) {
            return new ExclusiveTracksItemsMetaData[size];
        }
    };

    public String getTracksType() {
        return tracksType;
    }

    public String getTracksUrl() {
        return tracksUrl;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters
     */

    public void setTracksUrl(String tracksUrl) {
        // Replaces only the URL; a later writeToParcel writes the new value.
        this.tracksUrl = tracksUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(tracksUrl);
        dest.writeString(tracksType);
    }
}
