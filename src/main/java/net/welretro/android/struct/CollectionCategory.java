/*
 * Models a category node that Gson parses into text and image fields, an optional block of
 * collections, and an optional CategoryChildrenResponse of sub-categories. Those sub-categories in
 * turn hold more CollectionCategory objects, so as a Parcelable the whole nested tree is written
 * and read recursively. The image and background paths are resolved to URLs only in their getters.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CollectionCategory implements Parcelable {


    @SerializedName("header")
    private String header;


    @SerializedName("title")
    private String title;


    @SerializedName("subtitle")
    private String subtitle;


    @SerializedName("image")
    private String image;

    @SerializedName("background")
    private String background;


    /**
     * "collections" maps to a CollectionData, a list with its own end flag, not to a plain list.
     */
    @SerializedName("collections")
    private CollectionData collectionData;

    /**
     * "children" nests a CategoryChildrenResponse, which makes the type recursive;
     * setCategoryChildren lets callers replace it after parsing.
     */
    @SerializedName("children")
    private CategoryChildrenResponse categoryChildren;


    @SerializedName("id")
    private int id;


    @SerializedName("is_foreign")
    private boolean isForeign;


    @SerializedName("has_child")
    private boolean hasChild;


    /**
     * Reads in the order writeToParcel writes: image, children, collections, background, subtitle,
     * header, id, hasChild, title, isForeign. The nested parcelables use their own class loaders
     * so their CREATORs are found, and a null nested object comes back as null.
     */
    public CollectionCategory(Parcel in) {
        image = in.readString();
        categoryChildren = in.readParcelable(CategoryChildrenResponse.class.getClassLoader());
        collectionData = in.readParcelable( CollectionData.class.getClassLoader());
        background = in.readString();
        subtitle = in.readString();
        header = in.readString();
        id = in.readInt();
        hasChild = in.readByte() != 0;
        title = in.readString();
        isForeign = in.readByte() != 0;
    }

    public static final Creator<CollectionCategory> CREATOR = new Creator<CollectionCategory>() {
        @Override
        public CollectionCategory createFromParcel(Parcel in) {
            return new CollectionCategory(in);
        }

        @Override
        public CollectionCategory[] newArray(int size) {
            return new CollectionCategory[size];
        }
    };

    public String getBackground() {
        // Resolves the raw background path on each call; the stored and parceled value stays
        // unresolved.
        return AppUtils.resolveImageUrl(background );
    }

    public CategoryChildrenResponse getCategoryChildren() {
        return categoryChildren;
    }

    public CollectionData getCollectionData() {
        return collectionData;
    }

    public String getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return AppUtils.resolveImageUrl(image);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForeign() {
        return isForeign;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setCategoryChildren(CategoryChildrenResponse categoryChildren) {
        this.categoryChildren = categoryChildren;
    }

    public void setCollectionData(CollectionData collectionData) {
        this.collectionData = collectionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeParcelable(categoryChildren, flags);
        dest.writeParcelable(collectionData, flags);
        dest.writeString(background);
        dest.writeString(subtitle);
        dest.writeString(header);
        dest.writeInt(id);
        dest.writeByte((byte) (hasChild ? 1 : 0));
        dest.writeString(title);
        dest.writeByte((byte) (isForeign ? 1 : 0));
    }
}
