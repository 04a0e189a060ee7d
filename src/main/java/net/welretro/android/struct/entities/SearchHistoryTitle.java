/*
 * Pairs a model type with its display title, plus a rowId. Gson fills it, and it moves by parcel
 * or Java serialization.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SearchHistoryTitle implements Parcelable, Serializable {

    @SerializedName("model_type")
    private String modelType;
    @SerializedName("model_type_title")
    private String modelTypeTitle;
    /**
     * This field has no SerializedName, so Gson only fills it from a "rowId" key and otherwise
     * leaves it at 0.
     */
    private int rowId;

    public static final Creator<SearchHistoryTitle> CREATOR = new Creator<SearchHistoryTitle>() {
        
        public SearchHistoryTitle createFromParcel(Parcel parcel) {
            return new SearchHistoryTitle(parcel);
        }

        
        public SearchHistoryTitle[] newArray(int size) {
            return new SearchHistoryTitle[size];
        }
    };

    
    public int describeContents() {
        return 0;
    }

    public String getModelType() {
        return this.modelType;
    }

    public String getModelTypeTitle() {
        return this.modelTypeTitle;
    }

    public int getRowId() {
        return this.rowId;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setModelTypeTitle(String modelTypeTitle) {
        this.modelTypeTitle = modelTypeTitle;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * modelTypeTitle is written before modelType, the reverse of the field declarations. The
     * Parcel constructor reads in this same order; changing the order on one side alone would swap
     * the two strings.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rowId);
        parcel.writeString(this.modelTypeTitle);
        parcel.writeString(this.modelType);
    }

    public SearchHistoryTitle(Parcel parcel) {
        this.rowId = parcel.readInt();
        this.modelTypeTitle = parcel.readString();
        this.modelType = parcel.readString();
    }

    /**
     * Leaves both strings null and rowId at 0 until Gson or the setters fill them.
     */
    public SearchHistoryTitle() {
    }
}
