/*
 * Holds four display strings, three heading levels and a button label, that Gson fills from a JSON
 * response, and lets them travel between Android components as a Parcelable. The parcel
 * constructor reads the strings in the same order writeToParcel writes them: h1, h2, h3, then the
 * button text. Changing either order without the other shifts values into the wrong fields.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompleteOrEditBrilavioResponse
        implements Parcelable {
    @SerializedName("success_h1_text")
    private String successH1Text;

    @SerializedName("success_h2_text")
    private String successH2Text;


    @SerializedName("success_h3_text")
    private String successH3Text;

    @SerializedName("success_btn_text")
    private String successBtnText;

    /**
     * Reads the four strings in write order; a null written by writeString comes back as null, so
     * absent texts survive the round trip unchanged.
     */
    public CompleteOrEditBrilavioResponse(Parcel in) {
        successH1Text = in.readString();
        successH2Text = in.readString();
        successH3Text = in.readString();
        successBtnText = in.readString();
    }

    public static final Creator<CompleteOrEditBrilavioResponse> CREATOR = new Creator<CompleteOrEditBrilavioResponse>() {
        @Override
        public CompleteOrEditBrilavioResponse createFromParcel(Parcel in) {
            return new CompleteOrEditBrilavioResponse(in);
        }

        @Override
        public CompleteOrEditBrilavioResponse[] newArray(int size) {
            return new CompleteOrEditBrilavioResponse[size];
        }
    };

    public String getSuccessBtnText() {
        return successBtnText;
    }

    public String getSuccessH1Text() {
        return successH1Text;
    }

    public String getSuccessH2Text() {
        return successH2Text;
    }

    public String getSuccessH3Text() {
        return successH3Text;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(successH1Text);
        dest.writeString(successH2Text);
        dest.writeString(successH3Text);
        dest.writeString(successBtnText);
    }
}
