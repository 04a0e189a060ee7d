/*
 * Holds one reel: media URLs, title, string counters, duration and an optional Track, filled by
 * Gson or rebuilt from a Parcel. It also carries three local flags for muting and liking. isLiked
 * ties the like flags to the shared LikeCache. Until setVisuallyLiked is called, the answer comes
 * from the cache. After that call, the reel's own flag decides. writeToParcel and the parcel
 * constructor must keep the same field order.
 */
package net.welretro.android.struct;

import ui.LikeCache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Reel implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("image_large")
    private String imageLarge;
    @SerializedName("video")
    private String videoUrl;
    @SerializedName("views_count")
    private String viewsCount;
    @SerializedName("likes_count")
    private String likesCount;
    @SerializedName("duration")
    private int duration = 0;
    @SerializedName("track")
    private Track track;
    /**
     * These three flags have no SerializedName. They are normally changed through the setters
     * below and are carried through the parcel with the other fields.
     */
    private boolean isMuted;
    private boolean isLikeUpdated;
    private boolean isVisuallyLiked;

    public Reel() {
    }

    /**
     * Reads id, image, imageLarge, videoUrl, title, viewsCount, likesCount, track, duration, then
     * the visually-liked, like-updated and muted bytes. This mirrors writeToParcel field for
     * field.
     */
    public Reel(Parcel in) {
        id = in.readInt();
        image = in.readString();
        imageLarge = in.readString();
        videoUrl = in.readString();
        title = in.readString();
        viewsCount = in.readString();
        likesCount = in.readString();
        // Track is read with its own class loader. A null track that was written with
        // writeParcelable comes back as null.
        track = in.readParcelable(Track.class.getClassLoader());
        duration = in.readInt();
        isVisuallyLiked = in.readByte() != 0;
        isLikeUpdated = in.readByte() != 0;
        isMuted = in.readByte() != 0;
    }

    public static final Creator<Reel> CREATOR = new Creator<Reel>() {
        @Override
        public Reel createFromParcel(Parcel in) {
            return new Reel(in);
        }

        @Override
        public Reel[] newArray(int size) {
            return new Reel[size];
        }
    };

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public String getTitle() {
        return title;
    }

    public Track getTrack() {
        return track;
    }

    public String getVideoUrl() {
        // Appends the query on each call without changing the stored field, so writeToParcel still
        // writes the bare URL. For example, "v/12.mp4" is returned as "v/12.mp4?type=stream". A
        // null videoUrl yields "null?type=stream" through string concatenation.
        return videoUrl + "?type=stream";
    }

    public String getViewsCount() {
        return viewsCount;
    }

    public boolean isLikeUpdated() {
        return isLikeUpdated;
    }

    /**
     * Once a like has been set locally, that local choice wins. Otherwise the int id is boxed to
     * an Integer and looked up in the shared LikeCache list, which is read through a raw ArrayList
     * cast.
     */
    public boolean isLiked() {
        if (isLikeUpdated())
            return isVisuallyLiked();
        else
            return ((ArrayList) LikeCache.getInstance().likedIds).contains(getId());
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isVisuallyLiked() {
        return isVisuallyLiked;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Passing false makes isLiked consult the LikeCache again and ignore isVisuallyLiked.
     */
    public void setLikeUpdated(boolean likeUpdated) {
        isLikeUpdated = likeUpdated;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public void setVisuallyLiked(boolean visuallyLiked) {
        // Sets the updated mark before the value, so every later isLiked call returns this flag
        // instead of the cache result.
        setLikeUpdated(true);
        isVisuallyLiked = visuallyLiked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the parcel constructor. The three booleans are
        // stored as single bytes, 1 or 0.
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(imageLarge);
        dest.writeString(videoUrl);
        dest.writeString(title);
        dest.writeString(viewsCount);
        dest.writeString(likesCount);
        dest.writeParcelable(track, flags);
        dest.writeInt(duration);
        dest.writeByte((byte) (isVisuallyLiked ? 1 : 0));
        dest.writeByte((byte) (isLikeUpdated ? 1 : 0));
        dest.writeByte((byte) (isMuted ? 1 : 0));
    }
}
