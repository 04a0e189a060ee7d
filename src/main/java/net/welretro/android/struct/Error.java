/*
 * Error details from a response, a message, a numeric code and an optional CustomDialogData, that
 * Gson fills and that can be passed as a Parcelable. The parcel constructor reads message, code,
 * then dialog, matching writeToParcel. Within this package the simple name Error refers to this
 * class rather than java.lang.Error.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Error implements Parcelable {

    public Error(Parcel in) {
        this.message = in.readString();
        this.code = in.readInt();
        // Uses CustomDialogData's class loader so the nested Parcelable is rebuilt; a null dialog
        // written by writeParcelable comes back as null.
        this.customDialogData = in.readParcelable(CustomDialogData.class.getClassLoader());
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    @SerializedName("message")
    private String message;

    @SerializedName("code")
    private int code;

    @SerializedName("custom_dialog")
    private CustomDialogData customDialogData;

    public int getCode() {
        return code;
    }

    public CustomDialogData getCustomDialogData() {
        return customDialogData;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.code);
        dest.writeParcelable(this.customDialogData, flags);
    }
}
