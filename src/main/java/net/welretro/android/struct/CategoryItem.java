/*
 * Category entry that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same ten values in the same
 * order. Booleans travel as single bytes and the two nested pages as parcelables. CREATOR rebuilds
 * instances through that constructor. The image and background getters pass their URLs through
 * AppUtils.ensureValidUrl; the other getters return fields as stored.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import utils.AppUtils;

import com.google.gson.annotations.SerializedName;

public final class CategoryItem
        implements Parcelable
{
    @SerializedName("image")
    private String image;
    @SerializedName("children")
    private TrackPage children;
    @SerializedName("collections")
    private TrackPage2 collections;
    @SerializedName("background")
    private String background;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("header")
    private String header;
    @SerializedName("id")
    private int id;
    @SerializedName("has_child")
    private boolean hasChild;
    @SerializedName("title")
    private String title;
    @SerializedName("is_foreign")
    private boolean foreign;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both, or every later value is read from the wrong slot.
     */
    public CategoryItem(Parcel in) {
        this.image = in.readString();
        // Each nested type's class loader lets readParcelable find its CREATOR; a null written by
        // writeParcelable comes back as null.
        this.children = in.readParcelable(TrackPage.class.getClassLoader());
        this.collections = in.readParcelable(TrackPage2.class.getClassLoader());
        this.background = in.readString();
        this.subtitle = in.readString();
        this.header = in.readString();
        this.id = in.readInt();
        // One byte per boolean: writeToParcel stores 1 for true and 0 for false, and any non-zero
        // byte reads back as true.
        this.hasChild = in.readByte() != 0;
        this.title = in.readString();
        this.foreign = in.readByte() != 0;
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {

        public final CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        public final CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    public final String getBackground() {
        return AppUtils.ensureValidUrl(this.background);
    }

    public final TrackPage getChildren() {
        return this.children;
    }

    public final TrackPage2 getCollections() {
        return this.collections;
    }

    public final String getHeader() {
        return this.header;
    }

    public final int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return AppUtils.ensureValidUrl(this.image);
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isForeign() {
        return this.foreign;
    }

    /**
     * Returns the "has_child" key as parsed; nothing here checks it against the children page.
     */
    public final boolean isChildPresent() {
        return this.hasChild;
    }

    /**
     * Mirror of the Parcel constructor; flags is only forwarded to the two nested parcelables.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeParcelable(this.children, flags);
        dest.writeParcelable(this.collections, flags);
        dest.writeString(this.background);
        dest.writeString(this.subtitle);
        dest.writeString(this.header);
        dest.writeInt(this.id);
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeByte(this.foreign ? (byte) 1 : (byte) 0);
    }
}
