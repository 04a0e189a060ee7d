/*
 * Error payload that Gson fills from the JSON keys message and code; it can also be written to and
 * read from a Parcel.
 */
package network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ApiError implements Parcelable {
    @SerializedName("message")
    private String message;

    @SerializedName("code")
    private int code;

    public ApiError() {
    }

    public final int getCode() { return code; }
    public final String getMessage() { return message; }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written message first, then code, and the Parcel constructor must read them
        // in that same order or the values get mixed up.
        parcel.writeString(this.message);
        parcel.writeInt(this.code);
    }

    public ApiError(Parcel in) {
        this.message = in.readString();
        this.code = in.readInt();
    }

    /**
     * Creator that Parcelable requires to rebuild single instances and arrays.
     */
    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel source) {
            return new ApiError(source);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
}
