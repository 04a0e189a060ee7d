/*
 * Model of a user-made track collection, filled by Gson from JSON or rebuilt from a Parcel. A
 * second constructor builds a new collection locally from a title and track ids. Follow state
 * comes from two sources, LikeStore's shared likedIds and a local override set through
 * setVisuallyFollowed, and isFollowed picks between them. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import utils.AppUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import store.LikeStore;

public class UserCollection implements Parcelable {
    @SerializedName("image")
    private String image;

    @SerializedName("updated_days_text")
    private String updatedDaysText;

    @SerializedName("title")
    private String title;

    @SerializedName("image_large")
    private String imageLarge;

    @SerializedName("audience_views_count")
    private String audienceViewsCount;

    @SerializedName("reel_data")
    private ReelData reelData;

    @SerializedName("id")
    private int id;

    @SerializedName("tracks_count")
    private int tracksCount;

    @SerializedName("is_private")
    private boolean isPrivate;

    @SerializedName("social_profile")
    private SocialProfile socialProfile;

    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Has no SerializedName and is not written to the Parcel, so a copy rebuilt from a Parcel has
     * trackIds null.
     */
    private ArrayList<Integer> trackIds;

    /**
     * Local follow state shown in the UI; isFollowed reads it only after isFollowUpdated becomes
     * true.
     */
    private boolean isVisuallyFollowed;

    /**
     * Marks that the local follow state has been set and should override LikeStore.
     * setVisuallyFollowed sets it to true and nothing in this class sets it back.
     */
    private boolean isFollowUpdated;

    public UserCollection(Parcel in) {
        image = in.readString();
        updatedDaysText = in.readString();
        id = in.readInt();
        title = in.readString();
        imageLarge = in.readString();
        audienceViewsCount = in.readString();
        tracksCount = in.readInt();
        isPrivate = in.readByte() != 0;
        // Nested objects go through readParcelable with their own class's loader, in the same
        // order that writeToParcel calls writeParcelable.
        socialProfile = in.readParcelable(SocialProfile.class.getClassLoader());
        reelData = in.readParcelable(ReelData.class.getClassLoader());
        backgroundColor = in.readString();
        // The local follow state is parcelled too, so an override survives when the object passes
        // between components.
        isVisuallyFollowed = in.readByte() != 0;
        isFollowUpdated = in.readByte() != 0;
    }

    public static final Creator<UserCollection> CREATOR = new Creator<UserCollection>() {
        @Override
        public UserCollection createFromParcel(Parcel in) {
            return new UserCollection(in);
        }

        @Override
        public UserCollection[] newArray(int size) {
            return new UserCollection[size];
        }
    };

    /**
     * Builds a collection locally from only a title and track ids; id is 0, the flags are false,
     * and other strings and objects stay null until set.
     */
    public UserCollection(String title, ArrayList<Integer> trackIds) {

        this.title = title;
        this.trackIds = trackIds;
    }

    public String getAudienceViewsCount() {
        return audienceViewsCount;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getId() {
        return id;
    }

    /**
     * Passes the stored value through AppUtils.ensureValidUrl instead of returning it raw, while
     * writeToParcel still writes the raw field.
     */
    public String getImage() {
        return AppUtils.ensureValidUrl(image);
    }

    public String getImageLarge() {
        return AppUtils.ensureValidUrl(imageLarge);
    }

    public ReelData getReelData() {
        return reelData;
    }

    public SocialProfile getSocialProfile() {
        return socialProfile;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list itself, so a caller's changes to it change this collection.
     */
    public ArrayList<Integer> getTrackIds() {
        return trackIds;
    }

    public int getTracksCount() {
        return tracksCount;
    }

    public String getUpdatedDaysText() {
        return updatedDaysText;
    }

    public boolean isFollowUpdated() {
        return isFollowUpdated;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isVisuallyFollowed() {
        return isVisuallyFollowed;
    }

    public void setFollowUpdated(boolean followUpdated) {
        isFollowUpdated = followUpdated;
    }

    public void setTrackIds(ArrayList<Integer> trackIds) {
        this.trackIds = trackIds;
    }

    public void setVisuallyFollowed(boolean visuallyFollowed) {
        // Sets the override flag first so that isFollowed reads the new value instead of LikeStore
        // from then on.
        setFollowUpdated(true);
        isVisuallyFollowed = visuallyFollowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(updatedDaysText);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageLarge);
        dest.writeString(audienceViewsCount);
        dest.writeInt(tracksCount);
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeParcelable(socialProfile, flags);
        dest.writeParcelable(reelData, flags);
        dest.writeString(backgroundColor);
        dest.writeByte((byte) (isVisuallyFollowed ? 1 : 0));
        dest.writeByte((byte) (isFollowUpdated ? 1 : 0));
    }

    /**
     * For example, a collection with id 42 whose id is in LikeStore's likedIds reports true. After
     * setVisuallyFollowed(false) it reports false, because the local flag then wins regardless of
     * the store.
     */
    public boolean isFollowed() {
        if (isFollowUpdated())
            return isVisuallyFollowed();
        else {
            // This local takes the field's value, which is then looked up in the shared store's
            // likedIds.
            int id = getId();
            return LikeStore.getInstance().likedIds.contains(id);
        }

    }

    public void setAudienceViewsCount(String audienceViewsCount) {
        this.audienceViewsCount = audienceViewsCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTracksCount(int tracksCount) {
        this.tracksCount = tracksCount;
    }

    public void setUpdatedDaysText(String updatedDaysText) {
        this.updatedDaysText = updatedDaysText;
    }

}
