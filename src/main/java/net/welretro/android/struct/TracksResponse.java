/*
 * One page of tracks with an "end" flag, parsed by Gson or built through the empty constructor and
 * setters, and passed as a Parcelable. The track list crosses the parcel as a typed list rebuilt
 * with Track.CREATOR, followed by the flag as one byte.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TracksResponse
        implements Parcelable
{
    @SerializedName("tracks")
    private List<Track> tracks;
    @SerializedName("end")
    private boolean end;

    /**
     * Starts with tracks null and end false until setTracks and setEnd fill them.
     */
    public TracksResponse() {
    }

    public TracksResponse(Parcel in) {
        // createTypedArrayList rebuilds each element with Track.CREATOR to match writeTypedList; a
        // null list written on the other side comes back as null.
        this.tracks = in.createTypedArrayList(Track.CREATOR);
        this.end = in.readByte() != 0;
    }

    public static final Creator<TracksResponse> CREATOR = new Creator<TracksResponse>() {

        public final TracksResponse createFromParcel(Parcel in) {
            return new TracksResponse(in);
        }

        public final TracksResponse[] newArray(int size) {
            return new TracksResponse[size];
        }
    };

    public final List<Track> getTracks() {
        return this.tracks;
    }

    public final boolean isEnd() {
        return this.end;
    }

    public final void setEnd(boolean end) {
        this.end = end;
    }

    public final void setTracks(ArrayList tracks) {
        this.tracks = tracks;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the typed list before the flag byte, the order the Parcel constructor reads them.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.tracks);
        dest.writeByte(this.end ? (byte) 1 : (byte) 0);
    }
}
