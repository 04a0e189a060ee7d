/*
 * Holds a titled section of CollectionSummary items, parsed by Gson and carried as a Parcelable.
 * The background path is stored raw and resolved to a URL in getBackground, while setBackground
 * and setType let callers change those two fields after parsing. Parceling writes the list of
 * summaries first and the scalar fields after it, and the Parcel constructor must read them in
 * that order.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CollectionSection implements Parcelable {


    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Declared as a List, but the Parcel constructor fills it with an ArrayList from
     * createTypedArrayList using CollectionSummary.CREATOR.
     */
    @SerializedName("collections")
    private List<CollectionSummary> collections;


    @SerializedName("title")
    private String title;


    @SerializedName("type")
    private String type;


    @SerializedName("background")
    private String background;

    @SerializedName("show_more")
    private boolean showMore;


    /**
     * Reads collections, subtitle, title, background and type, then showMore as one byte, matching
     * writeToParcel. This order differs from the order of the field declarations.
     */
    public CollectionSection(Parcel in) {
        collections = in.createTypedArrayList(CollectionSummary.CREATOR);
        subtitle = in.readString();
        title = in.readString();
        background = in.readString();
        type = in.readString();
        showMore = in.readByte() != 0;
    }

    public static final Creator<CollectionSection> CREATOR = new Creator<CollectionSection>() {
        @Override
        public CollectionSection createFromParcel(Parcel in) {
            return new CollectionSection(in);
        }

        @Override
        public CollectionSection[] newArray(int size) {
            return new CollectionSection[size];
        }
    };

    public String getBackground() {
        return AppUtils.resolveImageUrl( background);
    }

    public List<CollectionSummary> getCollections() {
        return collections;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(collections);
        dest.writeString(subtitle);
        dest.writeString(title);
        dest.writeString(background);
        dest.writeString(type);
        dest.writeByte((byte) (showMore ? 1 : 0));
    }
}
