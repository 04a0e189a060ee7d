/*
 * Holds one page of tracks from the server and whether it is the last page (end). It passes both
 * through a Parcel, with each Track written by its own writeToParcel.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrackList implements Parcelable{

    @SerializedName("tracks")
    private List<Track> tracks;
    @SerializedName("end")
    private boolean end;

    public TrackList() {
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Tracks go first, then the end byte, and TrackList(Parcel) must read them in this order.
        // A null list is written as -1 and comes back null.
        dest.writeTypedList(tracks);
        dest.writeByte((byte) (end ? 1 : 0));
    }

    public TrackList(Parcel in) {
        tracks = in.createTypedArrayList(Track.CREATOR);
        end = in.readByte() != 0;
    }

    public static final Creator<TrackList> CREATOR = new Creator<TrackList>() {
        @Override
        public TrackList createFromParcel(Parcel source) {
            return new TrackList(source);
        }

        @Override
        public TrackList[] newArray(int size) {
            return new TrackList[size];
        }
    };
}
