/*
 * Holds three counts, for liked tracks, followed artists and followed collections, plus a list of
 * most listened Track items. Gson fills it from JSON, the setters let callers change any of the
 * four values afterward, and Parcelable carries all four across components.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetMyWelretroResponse implements Parcelable {
    public static final Creator<GetMyWelretroResponse> CREATOR = new Creator<GetMyWelretroResponse>() {
        @Override
        public GetMyWelretroResponse createFromParcel(Parcel in) {
            return new GetMyWelretroResponse(in);
        }

        @Override
        public GetMyWelretroResponse[] newArray(int size) {
            return new GetMyWelretroResponse[size];
        }
    };
    @SerializedName("liked_tracks_count")
    private int likedTracksCount;
    @SerializedName("followed_artists_count")
    private int followedArtistsCount;
    @SerializedName("followed_collections_count")
    private int followedCollectionsCount;
    /**
     * Unlike the other fields, this one is package-private, so classes in this package can read or
     * assign it without the getter or setter.
     */
    @SerializedName("most_listened_tracks")
    ArrayList<Track> mostListenedTracks;

    /**
     * Reads the three ints in declaration order, then the track list through Track.CREATOR,
     * matching writeToParcel exactly. Reordering either side would load the wrong count into each
     * field. A list written as null comes back null.
     */
    public GetMyWelretroResponse(Parcel in) {
        likedTracksCount = in.readInt();
        followedArtistsCount = in.readInt();
        followedCollectionsCount = in.readInt();
        mostListenedTracks = in.createTypedArrayList(Track.CREATOR);
    }

    public int getFollowedArtistsCount() {
        return followedArtistsCount;
    }

    public int getFollowedCollectionsCount() {
        return followedCollectionsCount;
    }

    public int getLikedTracksCount() {
        return likedTracksCount;
    }

    public ArrayList<Track> getMostListenedTracks() {
        return mostListenedTracks;
    }

    public void setFollowedArtistsCount(int followedArtistsCount) {
        this.followedArtistsCount = followedArtistsCount;
    }

    public void setFollowedCollectionsCount(int followedCollectionsCount) {
        this.followedCollectionsCount = followedCollectionsCount;
    }

    /**
     * Replaces the count held here and nothing else. The change reaches another component only if
     * this object is parceled again afterward.
     */
    public void setLikedTracksCount(int likedTracksCount) {
        this.likedTracksCount = likedTracksCount;
    }

    public void setMostListenedTracks(ArrayList<Track> mostListenedTracks) {
        this.mostListenedTracks = mostListenedTracks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(likedTracksCount);
        dest.writeInt(followedArtistsCount);
        dest.writeInt(followedCollectionsCount);
        // writeTypedList writes the size first and then each Track, so the receiving side knows
        // how many items to create.
        dest.writeTypedList(mostListenedTracks);
    }
}
