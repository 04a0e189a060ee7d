/*
 * Holds the header, image URL and gift share text shown after a gift payment, filled by Gson from
 * the JSON keys in the annotations. It can also be flattened into an Android Parcel and rebuilt
 * from one, and the Parcel constructor and writeToParcel must keep the same field order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SuccessGiftPaymentDialogModel implements Parcelable, Serializable {
    /**
     * Lets Android rebuild instances and arrays of them from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<SuccessGiftPaymentDialogModel> CREATOR = new Creator<SuccessGiftPaymentDialogModel>() {
        @Override
        public SuccessGiftPaymentDialogModel createFromParcel(Parcel in) {
            return new SuccessGiftPaymentDialogModel(in);
        }

        @Override
        public SuccessGiftPaymentDialogModel[] newArray(int size) {
            return new SuccessGiftPaymentDialogModel[size];
        }
    };
    @SerializedName("header")
    private final String header;
    @SerializedName("gift_share_text")
    private final ShareText giftShareText;
    @SerializedName("image_url")
    private final String imageUrl;

    /**
     * Reads in the same order writeToParcel writes: imageUrl, header, then giftShareText; swapping
     * the two string reads would silently exchange header and image URL.
     */
    public SuccessGiftPaymentDialogModel(Parcel in) {
        imageUrl = in.readString();
        header = in.readString();
        // ShareText's class loader is passed so the nested Parcelable can be found when it is read
        // back.
        giftShareText = in.readParcelable(ShareText.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public ShareText getGiftShareText() {
        return giftShareText;
    }

    public String getHeader() {
        return header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, so change both together.
        dest.writeString(imageUrl);
        dest.writeString(header);
        dest.writeParcelable(giftShareText, flags);
    }
}
