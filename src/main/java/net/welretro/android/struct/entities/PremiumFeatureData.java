/*
 * Groups a title, a subtitle, a show flag and a list of PremiumFeature items, all filled by Gson.
 * For parcels, the list is written with writeTypedList and rebuilt with PremiumFeature.CREATOR.
 * Each element therefore passes through PremiumFeature's own writeToParcel and Parcel constructor.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PremiumFeatureData implements Parcelable, Serializable {

    @SerializedName("features")
    private List<PremiumFeature> premiumFeatures;
    private int rowId;
    @SerializedName("show")
    private boolean show;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;

    public static final Creator<PremiumFeatureData> CREATOR = new Creator<PremiumFeatureData>() {
        
        public PremiumFeatureData createFromParcel(Parcel parcel) {
            return new PremiumFeatureData(parcel);
        }

        
        public PremiumFeatureData[] newArray(int size) {
            return new PremiumFeatureData[size];
        }
    };

    
    public int describeContents() {
        return 0;
    }

    public List<PremiumFeature> getPremiumFeatures() {
        return this.premiumFeatures;
    }

    public int getRowId() {
        return this.rowId;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isShow() {
        return this.show;
    }

    public void setPremiumFeatures(List<PremiumFeature> premiumFeatures) {
        this.premiumFeatures = premiumFeatures;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rowId);
        // writeTypedList writes the element count first, or -1 for a null list.
        // createTypedArrayList returns null for -1, so a null list stays null after the round trip
        // and an empty list stays empty.
        parcel.writeTypedList(this.premiumFeatures);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.title);
        parcel.writeByte((byte) (this.show ? 1 : 0));
    }

    public PremiumFeatureData(Parcel parcel) {
        this.rowId = parcel.readInt();
        // The list follows rowId in the write order, so it must be read here. The subtitle and
        // title strings can only be read once the whole list has been consumed.
        this.premiumFeatures = parcel.createTypedArrayList(PremiumFeature.CREATOR);
        this.subtitle = parcel.readString();
        this.title = parcel.readString();
        this.show = parcel.readByte() != 0;
    }

    public PremiumFeatureData() {
    }
}
