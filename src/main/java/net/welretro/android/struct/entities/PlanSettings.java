/*
 * Holds a background image string, a banner height ratio, a placeholder flag and a rowId, filled
 * by Gson. It moves either as a Parcelable or through Java serialization. For parcels,
 * writeToParcel and the Parcel constructor share one fixed order: rowId, backgroundImage,
 * bannerHeightRelation, bannerPlaceholder.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PlanSettings implements Parcelable, Serializable {

    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("banner_height_relation")
    private float bannerHeightRelation;
    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;
    /**
     * rowId has no SerializedName, so Gson only fills it from a "rowId" key and otherwise leaves
     * it at 0.
     */
    private int rowId;

    public static final Creator<PlanSettings> CREATOR = new Creator<PlanSettings>() {
        
        public PlanSettings createFromParcel(Parcel parcel) {
            return new PlanSettings(parcel);
        }

        
        public PlanSettings[] newArray(int size) {
            return new PlanSettings[size];
        }
    };

    
    public int describeContents() {
        return 0;
    }

    public String getBackgroundImage() {
        return this.backgroundImage;
    }

    public float getBannerHeightRelation() {
        return this.bannerHeightRelation;
    }

    public int getRowId() {
        return this.rowId;
    }

    public boolean isBannerPlaceholder() {
        return this.bannerPlaceholder;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBannerHeightRelation(float bannerHeightRelation) {
        this.bannerHeightRelation = bannerHeightRelation;
    }

    public void setBannerPlaceholder(boolean bannerPlaceholder) {
        this.bannerPlaceholder = bannerPlaceholder;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rowId);
        parcel.writeString(this.backgroundImage);
        parcel.writeFloat(this.bannerHeightRelation);
        // The flag is stored as a single byte, 1 for true and 0 for false. The reader counts any
        // non-zero byte as true.
        parcel.writeByte((byte) (this.bannerPlaceholder ? 1 : 0));
    }

    public PlanSettings(Parcel parcel) {
        this.rowId = parcel.readInt();
        this.backgroundImage = parcel.readString();
        // This read must come after the string read to match the write order. Reading the float
        // first would consume the bytes of the image string.
        this.bannerHeightRelation = parcel.readFloat();
        this.bannerPlaceholder = parcel.readByte() != 0;
    }

    public PlanSettings() {
    }
}
