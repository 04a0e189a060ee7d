/*
 * Models one collection item that Gson parses from JSON and that is carried between Android
 * screens as a Parcelable. Image paths are stored as given and turned into URLs by
 * AppUtils.resolveImageUrl only when read, so parceling moves the raw values. The Parcel
 * constructor and writeToParcel must keep the same field order. The static of method builds a
 * Collection from a CollectionSummary by a JSON round trip.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Collection implements Parcelable {


    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("image_large")
    private String imageLarge;

    @SerializedName("premium")
    private boolean premium;

    @SerializedName("is_demo")
    private boolean isDemo;

    /**
     * The "visits_count" key is kept as a String named views, so callers get the text as given
     * rather than a parsed number.
     */
    @SerializedName("visits_count")
    private String views;
    @SerializedName("tracks_count")
    private int tracksCount;

    @SerializedName("is_updated")
    private boolean isUpdated;

    @SerializedName("updated_tracks")
    private int updatedTracks;

    @SerializedName("updated_days")
    private int updatedDays;

    @SerializedName("updated_timestamp")
    private long updatedTimestamp;


    @SerializedName("is_followed")
    private boolean isFollowed;

    @SerializedName("collection_type")
    private String type;

    @SerializedName("background_color")
    private String backgroundColor;


    /**
     * reel_data is a nested Parcelable. It is written with writeParcelable and read back with
     * ReelData's class loader so that the right CREATOR is found.
     */
    @SerializedName("reel_data")
    private ReelData reelData;



    boolean isFromAction;


    /**
     * Gson uses this no-argument constructor when it is present; fields keep Java defaults until
     * JSON or the setters fill them.
     */
    public Collection() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them, from id through
     * isFromAction, and each boolean is one byte where any nonzero value means true. A new field
     * must be added at the same position on both sides.
     */
    public Collection(Parcel in) {
        id = in.readInt();
        image = in.readString();
        imageLarge = in.readString();
        premium = in.readByte() != 0;
        isDemo = in.readByte() != 0;
        tracksCount = in.readInt();
        views = in.readString();
        isUpdated = in.readByte() != 0;
        updatedTracks = in.readInt();
        updatedDays = in.readInt();
        isFollowed = in.readByte() != 0;
        title = in.readString();
        updatedTimestamp = in.readLong();
        type = in.readString();
        backgroundColor = in.readString();
        reelData = in.readParcelable(ReelData.class.getClassLoader());
        isFromAction = in.readByte() != 0;
    }

    public static final Creator<Collection> CREATOR = new Creator<Collection>() {
        @Override
        public Collection createFromParcel(Parcel in) {
            return new Collection(in);
        }

        @Override
        public Collection[] newArray(int size) {
            return new Collection[size];
        }
    };

    public String getBackgroundColor() {
        return backgroundColor;
    }


    public int getId() {
        return id;
    }

    public String getImage() {
        // Resolves the stored path through AppUtils.resolveImageUrl on each call; the field and
        // the parcel keep the unresolved value.
        return AppUtils.resolveImageUrl(image);
    }

    public String getImageLarge() {
        return AppUtils.resolveImageUrl(imageLarge);
    }

    public ReelData getReelData() {
        return reelData;
    }

    public String getTitle() {
        return title;
    }

    public int getTracksCount() {
        return tracksCount;
    }

    public String getType() {
        return type;
    }

    public int getUpdatedDays() {
        return updatedDays;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public int getUpdatedTracks() {
        return updatedTracks;
    }

    public String getViews() {
        return views;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isFromAction() {
        return isFromAction;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setFromAction(boolean fromAction) {
        isFromAction = fromAction;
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

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTracksCount(int tracksCount) {
        this.tracksCount = tracksCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    public void setUpdatedDays(int updatedDays) {
        this.updatedDays = updatedDays;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public void setUpdatedTracks(int updatedTracks) {
        this.updatedTracks = updatedTracks;
    }

    public void setViews(String views) {
        this.views = views;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, and reelData receives the same flags.
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(imageLarge);
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeByte((byte) (isDemo ? 1 : 0));
        dest.writeInt(tracksCount);
        dest.writeString(views);
        dest.writeByte((byte) (isUpdated ? 1 : 0));
        dest.writeInt(updatedTracks);
        dest.writeInt(updatedDays);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeString(title);
        dest.writeLong(updatedTimestamp);
        dest.writeString(type);
        dest.writeString(backgroundColor);
        dest.writeParcelable(reelData, flags);
        dest.writeByte((byte) (isFromAction ? 1 : 0));
    }

    /** The collection a summary stands for (the same keys), as CollectionFragment reads it. */
    public static Collection of(CollectionSummary summary) {
        // Serializes the summary to JSON and parses it back as a Collection, so only values whose
        // JSON keys match a Collection field carry over. The rest stay 0, false or null, and each
        // call makes a new Gson instance.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(summary), Collection.class);
    }
}
