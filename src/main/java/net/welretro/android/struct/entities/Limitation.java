/*
 * Carries one limitation entry: Gson fills limitationKey and limitationData from the
 * limitation_key and limitation_data JSON keys, while rowId and limitationDataJson have no
 * @SerializedName. The object can cross Android component boundaries as a Parcelable or be written
 * with Java serialization. writeToParcel and the Parcel constructor handle the same four fields in
 * the same order (rowId, key, string, data object), so a change to one must be mirrored in the
 * other.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import net.welretro.android.struct.LimitationData;

public class Limitation implements Parcelable, Serializable {

    private int rowId;

    @SerializedName("limitation_key")
    private String limitationKey;

    /**
     * Kept beside limitationData with no link between them in this class; setting one leaves the
     * other unchanged.
     */
    private String limitationDataJson;

    @SerializedName("limitation_data")
    private LimitationData limitationData;


    public LimitationData getLimitationData() {
        return limitationData;
    }

    public String getLimitationDataJson() {
        return limitationDataJson;
    }

    public void setLimitationDataJson(String limitationDataJson) {
        this.limitationDataJson = limitationDataJson;
    }

    public String getLimitationKey() {
        return limitationKey;
    }

    public void setLimitationData(LimitationData limitationData) {
        this.limitationData = limitationData;
    }

    public void setLimitationKey(String limitationKey) {
        this.limitationKey = limitationKey;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowId);
        dest.writeString(this.limitationKey);
        dest.writeString(this.limitationDataJson);
        // A null limitationData is written as a null marker, and readParcelable turns it back into
        // null.
        dest.writeParcelable(this.limitationData, flags);
    }

    public Limitation() {
    }

    public Limitation(Parcel in) {
        this.rowId = in.readInt();
        this.limitationKey = in.readString();
        this.limitationDataJson = in.readString();
        // The LimitationData class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.limitationData = in.readParcelable(LimitationData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Limitation> CREATOR = new Parcelable.Creator<Limitation>() {
        @Override
        public Limitation createFromParcel(Parcel source) {
            return new Limitation(source);
        }

        @Override
        public Limitation[] newArray(int size) {
            return new Limitation[size];
        }
    };
}
