/*
 * Describes one premium feature: its text and whether it is shown on top. Gson fills it, and it
 * moves by parcel or Java serialization. PremiumFeatureData parcels a list of these through this
 * class's CREATOR and writeToParcel.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PremiumFeature implements Parcelable, Serializable {

    @SerializedName("feature")
    private String feature;
    private int rowId;
    @SerializedName("show_on_top")
    private boolean showOnTop;

    public static final Creator<PremiumFeature> CREATOR = new Creator<PremiumFeature>() {
        
        public PremiumFeature createFromParcel(Parcel parcel) {
            return new PremiumFeature(parcel);
        }

        
        public PremiumFeature[] newArray(int size) {
            return new PremiumFeature[size];
        }
    };

    
    public int describeContents() {
        return 0;
    }

    public String getFeature() {
        return this.feature;
    }

    public int getRowId() {
        return this.rowId;
    }

    public boolean isShowOnTop() {
        return this.showOnTop;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setShowOnTop(boolean showOnTop) {
        this.showOnTop = showOnTop;
    }

    /**
     * Writes rowId, feature, showOnTop; the Parcel constructor reads back in the same order.
     * showOnTop goes out as a byte, 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rowId);
        parcel.writeString(this.feature);
        parcel.writeByte((byte) (this.showOnTop ? 1 : 0));
    }

    public PremiumFeature(Parcel parcel) {
        this.rowId = parcel.readInt();
        this.feature = parcel.readString();
        // Any non-zero byte reads as true, so the 1 written for true round-trips.
        this.showOnTop = parcel.readByte() != 0;
    }

    public PremiumFeature() {
    }
}
