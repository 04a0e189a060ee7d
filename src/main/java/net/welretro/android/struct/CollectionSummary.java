/*
 * Summary of a collection that Gson fills from JSON, that travels as a Parcelable, and that
 * fromCollections and of can also build from full Collection objects. Its parcel form is the
 * constructor and writeToParcel handling fifteen values in one fixed order, ending with the public
 * extraFlag. Setters let callers change the id, title, images, premium, follow and update state
 * after parsing. The two image getters return URLs run through AppUtils.ensureValidUrl.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import utils.AppUtils;

import com.google.gson.annotations.SerializedName;

public final class CollectionSummary
        implements Parcelable, ui.EmptyViewObserver.Identified
{
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("image_large")
    private String imageLarge;
    @SerializedName("premium")
    private boolean premium;
    @SerializedName("is_demo")
    private boolean demo;
    @SerializedName("tracks_count")
    private int tracksCount;
    @SerializedName("visits_count")
    private String visitsCount;
    @SerializedName("is_updated")
    private boolean updated;
    @SerializedName("updated_tracks")
    private int updatedTracks;
    @SerializedName("updated_days")
    private int updatedDays;
    @SerializedName("is_followed")
    private boolean followed;
    @SerializedName("title")
    private String title;
    @SerializedName("updated_timestamp")
    private long updatedTimestamp;
    @SerializedName("collection_type")
    private String collectionType;
    /**
     * Has no SerializedName, so Gson can match it only by its field name; of never sets it,
     * leaving false, and the parcel carries it as the final byte.
     */
    public boolean extraFlag;

    /**
     * Used by of, with every field starting at its Java default: 0, false or null.
     */
    public CollectionSummary() {
    }

    /**
     * Reads the fifteen values in the order writeToParcel writes them; a change in order or type
     * in only one of the two shifts every later value.
     */
    public CollectionSummary(Parcel in) {
        this.id = in.readInt();
        this.image = in.readString();
        this.imageLarge = in.readString();
        this.premium = in.readByte() != 0;
        this.demo = in.readByte() != 0;
        this.tracksCount = in.readInt();
        this.visitsCount = in.readString();
        this.updated = in.readByte() != 0;
        this.updatedTracks = in.readInt();
        this.updatedDays = in.readInt();
        this.followed = in.readByte() != 0;
        this.title = in.readString();
        // Read as a long to match writeLong; reading it as an int would misalign the two strings
        // and the byte that follow.
        this.updatedTimestamp = in.readLong();
        this.collectionType = in.readString();
        this.extraFlag = in.readByte() != 0;
    }

    public static final Creator<CollectionSummary> CREATOR = new Creator<CollectionSummary>() {

        public final CollectionSummary createFromParcel(Parcel in) {
            return new CollectionSummary(in);
        }

        public final CollectionSummary[] newArray(int size) {
            return new CollectionSummary[size];
        }
    };

    public final void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Both image getters run the stored string through AppUtils.ensureValidUrl, while setImage and
     * setImageLarge store their argument unchanged.
     */
    public final String getImage() {
        return AppUtils.ensureValidUrl(this.image);
    }

    public final String getImageLarge() {
        return AppUtils.ensureValidUrl(this.imageLarge);
    }

    public final String getTitle() {
        return this.title;
    }

    public final int describeContents() {
        return 0;
    }

    public final int getTracksCount() {
        return this.tracksCount;
    }

    public final String getCollectionType() {
        return this.collectionType;
    }

    public final int getUpdatedDays() {
        return this.updatedDays;
    }

    public final int getUpdatedTracks() {
        return this.updatedTracks;
    }

    public final String getVisitsCount() {
        return this.visitsCount;
    }

    public final boolean isFollowed() {
        return this.followed;
    }

    public final boolean isPremium() {
        return this.premium;
    }

    public final boolean isUpdated() {
        return this.updated;
    }

    public final void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Mirror of the Parcel constructor; flags is unused because no nested parcelables are written.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.image);
        dest.writeString(this.imageLarge);
        dest.writeByte(this.premium ? (byte) 1 : (byte) 0);
        dest.writeByte(this.demo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tracksCount);
        dest.writeString(this.visitsCount);
        dest.writeByte(this.updated ? (byte) 1 : (byte) 0);
        dest.writeInt(this.updatedTracks);
        dest.writeInt(this.updatedDays);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeLong(this.updatedTimestamp);
        dest.writeString(this.collectionType);
        dest.writeByte(this.extraFlag ? (byte) 1 : (byte) 0);
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public final void setUpdatedDays(int updatedDays) {
        this.updatedDays = updatedDays;
    }

    public final void setUpdatedTracks(int updatedTracks) {
        this.updatedTracks = updatedTracks;
    }

    /**
     * The summaries of a section's full collections, field by field, for the lists that show
     * summaries. A null list gives an empty one.
     */
    public static java.util.ArrayList<CollectionSummary> fromCollections(java.util.List<Collection> collections) {
        // A new list on each call, one summary per collection in input order; a null element would
        // make of throw a NullPointerException on its first getter call.
        java.util.ArrayList<CollectionSummary> summaries = new java.util.ArrayList<>();
        if (collections == null) {
            return summaries;
        }
        for (Collection collection : collections) {
            summaries.add(of(collection));
        }
        return summaries;
    }

    /** The summary of one full collection, field by field. */
    public static CollectionSummary of(Collection collection) {
        // Copies thirteen fields; visitsCount and extraFlag are not copied, so they keep null and
        // false.
        CollectionSummary summary = new CollectionSummary();
        summary.id = collection.getId();
        summary.title = collection.getTitle();
        summary.image = collection.getImage();
        summary.imageLarge = collection.getImageLarge();
        summary.premium = collection.isPremium();
        summary.demo = collection.isDemo();
        summary.tracksCount = collection.getTracksCount();
        summary.updated = collection.isUpdated();
        summary.updatedTracks = collection.getUpdatedTracks();
        summary.updatedDays = collection.getUpdatedDays();
        summary.followed = collection.isFollowed();
        summary.updatedTimestamp = collection.getUpdatedTimestamp();
        // The collection's getType fills collectionType, the value written under
        // "collection_type".
        summary.collectionType = collection.getType();
        return summary;
    }
}
